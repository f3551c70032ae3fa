/*
 * Mouse adapter that forwards enter and exit events for one ribbon button to RibbonButton's static
 * handlers, passing that button along with each event.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {

  final RibbonButton owner;

  HoverListener(RibbonButton button) {
    super();
    this.owner = button;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    RibbonButton.onMouseEntered(owner, e);
  }

  @Override
  public void mouseExited(MouseEvent e) {
    RibbonButton.onMouseExited(owner, e);
  }
}
