/*
 * Hands all of the panel's painting to its owner, which draws the header background.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class PaintPanel3 extends JPanel {

    final ActionOwner32 owner;

    PaintPanel3(ActionOwner32 actionOwner32) {
        this.owner = actionOwner32;
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        // Because super.paintComponent is not called, the owner's drawing is the only background
        // the panel gets.
        owner.paintHeaderBackground(graphics);
    }

}
