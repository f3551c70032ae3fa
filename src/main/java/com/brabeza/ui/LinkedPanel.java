/*
 * Panel that can be chained to neighbours through previous/next links and to a popup panel through
 * popup/popupOwner links. It also carries left and right index values and a focus listener for
 * whoever manages the chain. Every instance reports the same static insets, created as all zeros
 * by the first constructor call. Hiding only ever affects the second child component, can be
 * switched off with setHidingEnabled, and setPopupMode reuses that path.
 */
package com.brabeza.ui;

import java.awt.Insets;
import java.awt.event.FocusListener;

import javax.swing.JPanel;

public class LinkedPanel extends JPanel
{
   LinkedPanel previous = null;
   LinkedPanel next = null;
   /**
    * Both indexes stay -1 until setLeftIndex or setRightIndex is called.
    */
   int leftIndex = -1;
   int rightIndex = -1;
   FocusListener focusListener = null;
   /**
    * Shared by every instance and returned by getInsets; since Insets fields are mutable, changing
    * them alters the insets of all panels at once.
    */
   public static Insets defaultInsets = null;
   boolean enabled = true;
   public static int count = 0;
   public LinkedPanel()
   {
      if(defaultInsets == null)
      {
         defaultInsets = new Insets(0, 0, 0, 0);
      }
   }

   public void setHidingEnabled(boolean enabled)
   {

      this.enabled = enabled;
   }

   public void setSecondHidden(boolean hide)
   {
      try
      {

         if(enabled)
         {
            // With fewer than two children, getComponent(1) throws, and the empty catch turns the
            // call into a no-op.
            getComponent(1).setVisible(!hide);
         }
      }
      catch(Exception e)
      {
      }
   }

   public LinkedPanel getPrevious()
   {
      return previous;
   }

   public LinkedPanel getNext()
   {
      return next;
   }

   public void setNext(LinkedPanel next)
   {
      this.next = next;
      // Also sets the back link, so next.getPrevious() returns this panel; a null argument throws
      // here after next has already been assigned.
      this.next.previous = this;
   }

   public void setLeftIndex(int leftIndex)
   {
      this.leftIndex = leftIndex;
   }

   public int getLeftIndex()
   {
      return leftIndex;
   }

   public void setRightIndex(int rightIndex)
   {
      this.rightIndex = rightIndex;
   }

   public int getRightIndex()
   {
      return rightIndex;
   }

   public Insets getInsets()
   {
      return defaultInsets;
   }

   public void setFocusListener(FocusListener fl)
   {
      focusListener = fl;
   }

   public FocusListener getFocusListener()
   {
      return focusListener;
   }

   LinkedPanel popup = null;
   LinkedPanel popupOwner = null;

   public void setPopup(LinkedPanel popup)
   {
      this.popup = popup;
      bindPanels(popup);
   }

   /**
    * Writes only the back link on item; the popup field of this panel is left as it was.
    */
   public void bindPanels(LinkedPanel item)
   {
      item.popupOwner = this;
   }

   /**
    * Returns the panel that registered this one through setPopup or bindPanels, or null if none
    * did.
    */
   public LinkedPanel createPopupGroup()
   {
      return popupOwner;
   }

   public void prepare()
   {
   }

   /**
    * true hides the second child and false shows it again, but only while hiding is enabled.
    */
   public void setPopupMode(boolean popupMode)
   {
      setSecondHidden(popupMode);
   }

}
