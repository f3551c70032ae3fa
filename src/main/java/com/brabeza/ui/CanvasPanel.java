package com.brabeza.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

class CanvasPanel extends JPanel
{
    final RibbonPanel2 owner;

    CanvasPanel(RibbonPanel2 owner)
    {
        super();
        this.owner = owner;
    }

    protected void paintComponent(Graphics g)
    {
        owner.paintDragArea(g);
    }
}
