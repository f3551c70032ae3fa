/*
 * When fired, clears the page selection through a static SPVFrame call, then terminates the JVM
 * with exit status zero.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ExitAction extends AbstractAction {

  final ActionHost owner;

  ExitAction(ActionHost host, String name, Icon icon) {
    super(name, icon);
    this.owner = host;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    SPVFrame.clearPageSelection();
    System.exit(0);
  }
}
