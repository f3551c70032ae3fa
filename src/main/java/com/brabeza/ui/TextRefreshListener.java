/*
 * Action listener that sets OptionsDialog's static format label to the current sample dates string
 * on every event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextRefreshListener
  implements ActionListener
{
  final OptionsDialog owner;

  TextRefreshListener(OptionsDialog owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent evt) {
    OptionsDialog.getFormatLabel().setText(OptionsDialog.getSampleDates());
  }
}
