/*
 * Checks the popup trigger on press, release and click, because platforms differ in which mouse
 * event carries it, and shows the popup through ModelEventHandler.showPopup.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PopupMouseAdapter extends MouseAdapter
{
   public void mouseReleased(MouseEvent e)
   {
      if(e.isPopupTrigger())
      {
         ModelEventHandler.showPopup(e);
      }
   }

   public void mousePressed(MouseEvent e)
   {
      if(e.isPopupTrigger())
      {
         ModelEventHandler.showPopup(e);
      }
   }

   public void mouseClicked(MouseEvent e)
   {
      if(e.isPopupTrigger())
      {
         ModelEventHandler.showPopup(e);
      }
   }
}
