/*
 * Moves the raised bevel between the owner's two buttons, with owner.altToggle as the state the
 * buttons share.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

class BorderToggleAction extends AbstractAction
{
   final BevelBorder activeBorder;
   final EmptyBorder inactiveBorder;
   final ActionHost owner;
   BorderToggleAction(ActionHost owner, String title, Icon icon, BevelBorder activeBorder,
         EmptyBorder inactiveBorder)
   {
      super(title, icon);
      this.owner = owner;
      this.activeBorder = activeBorder;
      this.inactiveBorder = inactiveBorder;
   }

   /**
    * Does anything only while owner.altToggle is false; it sets the flag to true, and once it is
    * true later events leave both buttons unchanged.
    */
   public void actionPerformed(ActionEvent ae)
   {
      // toggle boolean toggle
      if(!owner.altToggle)
      {
         owner.altToggle = !owner.altToggle;
         // change the border on the buttons
         if(owner.altToggle)
         {
            owner.firstButton.setBorder(activeBorder);
            owner.secondButton.setBorder(inactiveBorder);
            // With LocaleStrings.enabled false the method stops here and the first button stays
            // bevelled; when it is true, the two lines below run next and reverse this, so the
            // second button ends up bevelled.
            if(!LocaleStrings.enabled)
            {
               return;
            }
         }
         owner.firstButton.setBorder(inactiveBorder);
         owner.secondButton.setBorder(activeBorder);
      }
   }
}
