/*
 * Queues a marker shape on a DrawCommandList: an outline in accentColor, then a shape in fillColor
 * inset by one unit on every side. Landscape orientation swaps width and height in the first
 * calls. setPosition must be called before draw, or reading position.x throws
 * NullPointerException.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Point;

public class RoundedMarker {

    public static final Color accentColor = Color.blue;
    public static final Color fillColor = new Color(164, 164, 255);
    private Point position;
    private float height, width;


    public void draw(final DrawCommandList painter, Orientation orientation) {
        int depth = ProjectEventHub.suppressDepth;
        painter.addColor(false, accentColor);
        if (orientation == Orientation.LANDSCAPE) {

            painter.addArc(false, (float) position.x, (float) position.y, height, width, 15, 15);

            if (depth != 0) painter.addArc(false, (float) position.x, (float) position.y, width, height, 15, 15);
        } else {
            painter.addArc(false, (float) position.x, (float) position.y, width, height, 15, 15);
        }

        painter.addColor(false, fillColor);
        // With an inset of 1, a 40 by 20 marker at (10, 5) gets its fill shape at (11, 6), sized
        // 38 by 18.
        float offset = 1;
        if (orientation == Orientation.LANDSCAPE) {

            painter.addArc(false, (float) position.x + offset, (float) position.y + offset, height - 2 * offset, width - 2 * offset, 15, 15);

            if (depth == 0) return;
        }
        painter.addArc(false, (float) position.x + offset, (float) position.y + offset, width - 2 * offset, height - 2 * offset, 15, 15);
    }


    public void setPosition(Point position) {
        this.position = position;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
