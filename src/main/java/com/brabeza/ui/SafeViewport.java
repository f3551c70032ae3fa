/*
 * JViewport whose paint runs normal Swing painting but catches any Exception thrown from it, so
 * such a failure does not reach the caller.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JViewport;

class SafeViewport extends JViewport {

  final AppContext2 owner;

  SafeViewport(AppContext2 context) {
    super();
    this.owner = context;
  }

  @Override
  public void paint(Graphics g) {
    try {
      super.paint(g);
    } catch (Exception e) {
      // painting errors are ignored
    }
  }
}
