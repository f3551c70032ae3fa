package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class RoundedRectShape extends PainterBase {
    float x;
    float y;
    float width;
    float height;
    float arcWidth;
    float arcHeight;
    final DrawCommandList painter;

    public RoundedRectShape(DrawCommandList painter, float x, float y, float width, float height, float arcWidth, float arcHeight) {
        super();
        this.painter = painter;
        this.x = x;
        this.y = y;
        this.width = width + 0.5F;
        this.height = height + 0.5F;
        this.arcWidth = arcWidth + 0.5F;
        this.arcHeight = arcHeight + 0.5F;
    }

    @Override
    void paint(Graphics2D g) {
        Rectangle box = new Rectangle((int) x, (int) y, (int) width, (int) height);
        if (DrawCommandList.intersectsClip(painter, g, box)) {
            g.drawRoundRect((int) x, (int) y, (int) width, (int) height, (int) arcWidth, (int) arcHeight);
        }
    }
}
