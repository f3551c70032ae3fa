/*
 * Forwards printer choices from a combo box to its PrintSetupPanel by passing the newly selected
 * index to selectPrinter.
 */
package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ComboSelectionListener implements ItemListener {

   //////////////////////////////////////////////////////////////////////////////
   // Instance Variables
   //////////////////////////////////////////////////////////////////////////////

   final PrintSetupPanel owner;


   //////////////////////////////////////////////////////////////////////////////
   // Constructors
   //////////////////////////////////////////////////////////////////////////////

   ComboSelectionListener(PrintSetupPanel owner)
   {
      super();
      this.owner = owner;
   }

   @Override
   public void itemStateChanged( ItemEvent itemEvent )
   {
      // A change of selection fires a DESELECTED event for the old item and a SELECTED event for
      // the new one, so this filter keeps selectPrinter to one call per change.
      if (itemEvent.getStateChange() == ItemEvent.SELECTED)
      {
         // The event source must be a ComboBoxWithOwner; any other source throws
         // ClassCastException.
         int index = ((ComboBoxWithOwner) itemEvent.getSource()).getSelectedIndex();
         owner.selectPrinter(index);
      }
   }
}
