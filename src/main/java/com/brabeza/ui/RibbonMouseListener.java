/*
 * Mouse adapter that forwards enter, exit and press events, each with the RibbonItem it was built
 * for, to the matching static RibbonItem methods; other mouse events are ignored.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RibbonMouseListener extends MouseAdapter {
    final RibbonItem owner;

    RibbonMouseListener(RibbonItem owner) {
        this.owner = owner;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        RibbonItem.forwardEntered(owner, e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        RibbonItem.forwardExited(owner, e);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        RibbonItem.forwardPressed(owner, e);
    }
}
