/*
 * Deferred fill-polygon command for a DrawCommandList, using the first n points of its arrays.
 * When painted, it asks the owner for the bounding box of those points and draws only if that box
 * meets the graphics clip.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class PolygonDrawer extends PainterBase {
    int[] xpoints, ypoints;
    int n;
    final DrawCommandList owner;

    public PolygonDrawer(DrawCommandList owner, int[] xpoints, int[] ypoints, int n) {
        this.owner = owner;
        // The arrays are copied, so later changes by the caller do not alter the recorded shape.
        this.xpoints = xpoints.clone();
        this.ypoints = ypoints.clone();
        this.n = n;
    }

    @Override
    void paint(Graphics2D g) {
        Rectangle bounds = DrawCommandList.boundsOfPoints(owner, xpoints, ypoints, n);
        if (DrawCommandList.intersectsClip(owner, g, bounds))
            draw(g);
    }

    /**
     * Overridden by subclasses to stroke instead of fill.
     */
    void draw(Graphics2D g) {
        g.fillPolygon(xpoints, ypoints, n);
    }
}
