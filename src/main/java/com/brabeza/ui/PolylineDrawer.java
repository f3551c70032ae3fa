/*
 * Same clip-checked command as PolygonDrawer, but draw strokes the closed outline with drawPolygon
 * instead of filling it.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;

class PolylineDrawer extends PolygonDrawer {
    public PolylineDrawer(DrawCommandList owner, int[] xpoints, int[] ypoints, int n) {
        super(owner, xpoints, ypoints, n);
    }

    @Override
    void draw(Graphics2D g) {
        g.drawPolygon(xpoints, ypoints, n);
    }
}
