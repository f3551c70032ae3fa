/*
 * Drawing command that outlines a rectangle with drawRect, skipping it when its bounds miss the
 * clip.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class LineDrawer extends PainterBase {
    float x, y, width, height;
    final DrawCommandList owner;

    public LineDrawer(DrawCommandList owner, float x, float y, float width, float height) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        // Adding 0.5 makes the int casts in paint round to the nearest pixel: 2.6 becomes 3, 2.4
        // becomes 2.
        this.width = width + 0.5f;
        this.height = height + 0.5f;
    }

    @Override
    void paint(Graphics2D g) {
        // One pixel is added because drawRect covers width + 1 by height + 1 pixels.
        Rectangle rect = new Rectangle((int) x, (int) y, (int) width + 1, (int) height + 1);
        if (DrawCommandList.intersectsClip(owner, g, rect))
            g.drawRect((int) x, (int) y, (int) width, (int) height);
    }
}
