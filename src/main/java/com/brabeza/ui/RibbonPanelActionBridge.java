/*
 * Forwards each Swing action event, with the owner given at construction, to
 * RibbonPanel.forwardNavigationAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonPanelActionBridge implements ActionListener {
  final RibbonPanel pnDemo;
  RibbonPanelActionBridge(RibbonPanel pnDemo){
    this.pnDemo=pnDemo;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    RibbonPanel.forwardNavigationAction(pnDemo, e);
  }
}
