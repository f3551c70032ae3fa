/*
 * Panel that hands all of its painting to its owner's paintDragAreaBackground instead of the
 * default Swing painting.
 */
package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class CanvasPanel extends JPanel
{
    final ActionOwner32 owner;

    CanvasPanel(ActionOwner32 owner)
    {
        super();
        this.owner = owner;
    }

    protected void paintComponent(Graphics g)
    {
        owner.paintDragAreaBackground(g);
    }
}
