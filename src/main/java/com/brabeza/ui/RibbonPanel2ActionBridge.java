package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonPanel2ActionBridge implements ActionListener {
  final RibbonPanel2 pnDemo;
  RibbonPanel2ActionBridge(RibbonPanel2 pnDemo){
    this.pnDemo=pnDemo;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    pnDemo.printPages(e);
  }
}
