package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarPanelActionBridge implements ActionListener {
  final ToolbarPanel pnDemo;
  ToolbarPanelActionBridge(ToolbarPanel pnDemo){
    this.pnDemo=pnDemo;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    pnDemo.actionRecent0(e);
  }
}
