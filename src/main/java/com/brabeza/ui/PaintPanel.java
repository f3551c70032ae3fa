/*
 * Delegates all of its painting to the owning RibbonItem's paintFrame method.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class PaintPanel extends JPanel {

    final RibbonItem owner;

    PaintPanel(RibbonItem owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paintComponent(Graphics g) {
        owner.paintFrame(g);
    }
}
