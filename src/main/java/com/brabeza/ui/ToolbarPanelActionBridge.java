/*
 * Forwards each Swing action event, with the owner given at construction, to
 * ActionOwner.actionRecent0.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarPanelActionBridge implements ActionListener {
  final ActionOwner pnDemo;
  ToolbarPanelActionBridge(ActionOwner pnDemo){
    this.pnDemo=pnDemo;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    ActionOwner.actionRecent0(pnDemo, e);
  }
}
