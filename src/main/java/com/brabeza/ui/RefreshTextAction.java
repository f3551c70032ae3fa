/*
 * Action listener that, on every event, sets OptionsDialog's format label to the text from
 * OptionsDialog.getSampleResource.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshTextAction implements ActionListener
{
   final OptionsDialog owner;
   RefreshTextAction(OptionsDialog owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent actionevent)
   {
      OptionsDialog.getFormatLabel().setText(OptionsDialog.getSampleResource());
   }
}
