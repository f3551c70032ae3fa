/*
 * Routes every action event it receives to the stored panel's onPageRangeModeChanged handler,
 * passing the event through unchanged.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {

  final PrintSetupPanel target;

  ActionForwarder(PrintSetupPanel panel) {
    super();
    this.target = panel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    target.onPageRangeModeChanged(e);
  }
}
