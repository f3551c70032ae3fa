package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paint command that fills an axis-aligned rectangle, but only when DrawCommandList.intersectsClip
 * reports that it meets the current clip.
 */
class FilledRectangle extends PainterBase
{
   float x;
   float y;
   float width;
   float height;

   final DrawCommandList context;

   public FilledRectangle(DrawCommandList ctx, float x, float y, float width, float height)
   {
      this.context = ctx;
      this.x = x;
      this.y = y;
      // Adding 0.5 makes the later int cast round non-negative sizes to the nearest whole number:
      // 9.6 becomes 10.1 and is drawn as 10. x and y are only truncated.
      this.width = width + 0.5f;
      this.height = height + 0.5f;
   }

   @Override
   void paint( Graphics2D g )
   {
      Rectangle rect = new Rectangle( (int)x, (int)y, (int)width, (int)height );
      if( DrawCommandList.intersectsClip(context, g, rect) )
         g.fillRect( (int)x, (int)y, (int)width, (int)height );
   }
}
