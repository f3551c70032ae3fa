/*
 * Paints a horizontal dashed line of the given length from (startX, startY), as one drawing step
 * of its owning DrawCommandList, and draws nothing when the line falls outside the clip.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class DashedLineRenderer extends PainterBase
   {
      float startX;
      float startY;
      float length;
      final DrawCommandList owner;

      public DashedLineRenderer(DrawCommandList owner, float startX, float startY, float length)
      {
         super();
         this.owner = owner;
         this.startX = startX;
         this.startY = startY;
         this.length = length;
      }

      void paint(Graphics2D g)
      {
         boolean DS_JADX_INLINE_FLAG = ColumnSpec.flag;

         int delta = 0;
         // A one-pixel-high strip covering the line, tested against the clip through
         // DrawCommandList.intersectsClip before any drawing.
         Rectangle intersectRect = new Rectangle((int)startX, (int)startY, (int)length,1);
         boolean paintLine = true;
         if(DrawCommandList.intersectsClip(owner, g, intersectRect))
         {
         // Each dash spans 3 pixels (x to x+2 inclusive), and delta advances 2 after a dash and 3
         // after a gap; from delta 0: dash 0–2, delta 2, gap, delta 5, dash 5–7, delta 7, then 10,
         // giving a 5-pixel period; a dash starting at delta == length still reaches 2 pixels past
         // it.
         do
         {
            if(!(delta <= length))
            {
               return;
            }
            if(paintLine)
            {
               int x = (int)startX + delta;
               g.drawLine(x, (int)startY, x + 2, (int)startY);

               if(DS_JADX_INLINE_FLAG)
               {
                  delta += 1;
               }

            }
            else
            {
               delta += 1;
            }
            delta += 2;
            paintLine = !paintLine;
         } while(!DS_JADX_INLINE_FLAG);
         }
      }
   }
