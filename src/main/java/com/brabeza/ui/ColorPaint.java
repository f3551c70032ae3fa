/*
 * Paint step that sets its stored color on the Graphics2D when run, and keeps a final reference to
 * its owning DrawCommandList.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 *  Sets a fixed color as the paint.
 */
class ColorPaint extends PainterBase {
    public ColorPaint(DrawCommandList owner, Color color) {
        super();
        painter = owner;
        this.color = color;
    }

    @Override
    void paint(Graphics2D graphics2D) {
        graphics2D.setPaint(color);
    }

    Color color;
    final DrawCommandList painter;
}
