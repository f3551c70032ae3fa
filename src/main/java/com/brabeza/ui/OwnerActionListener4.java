/*
 * Listener that, on any action event, passes its MainWindow to the static MainWindow.forwardUndo.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener4 implements ActionListener {
  final MainWindow owner;

  OwnerActionListener4(MainWindow pager) {
    owner = pager;
  }

  public void actionPerformed(ActionEvent e) {
    MainWindow.forwardUndo(owner);
  }
}
