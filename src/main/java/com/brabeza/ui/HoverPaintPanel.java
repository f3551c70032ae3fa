/*
 * Panel that hands all of its painting to its RibbonItem owner's paintHover method.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class HoverPaintPanel extends JPanel {

    final RibbonItem owner;

    HoverPaintPanel(RibbonItem owner) {
        this.owner = owner;
    }

    @Override
    public void paintComponent(Graphics g) {
        owner.paintHover(g);
    }

}
