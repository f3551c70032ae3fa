/*
 * Forwards each Swing action event, with the owner given at construction, to
 * ActionOwner32.accessToggleOption.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonPanel2ActionBridge implements ActionListener {
  final ActionOwner32 pnDemo;
  RibbonPanel2ActionBridge(ActionOwner32 pnDemo){
    this.pnDemo=pnDemo;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ActionOwner32.accessToggleOption(pnDemo, e);
  }
}
