package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener4 implements ActionListener {
  final PagerBar owner;

  OwnerActionListener4(PagerBar pager) {
    owner = pager;
  }

  public void actionPerformed(ActionEvent e) {
    PagerBar.onUndo(owner);
  }
}
