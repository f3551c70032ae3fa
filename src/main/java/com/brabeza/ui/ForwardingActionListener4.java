/*
 * Action listener that hands every event, with its RibbonPanel, to the static
 * RibbonPanel.forwardRadioAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener4 implements ActionListener
{
   final RibbonPanel owner;
   ForwardingActionListener4(RibbonPanel owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e)
   {
      RibbonPanel.forwardRadioAction(owner, e);
   }
}
