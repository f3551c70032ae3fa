/*
 * Fills one rounded rectangle for a DrawCommandList, and skips the fill when
 * DrawCommandList.intersectsClip reports that its bounds miss the clip.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class RoundRectPainter extends PainterBase {

    float originX;
    float originY;
    float width;
    float height;
    float arcWidth;
    float arcHeight;
    final DrawCommandList owner;

    public RoundRectPainter(DrawCommandList painter, float originX, float originY, float width, float height, float arcWidth, float arcHeight) {
        this.owner = painter;
        this.originX = originX;
        this.originY = originY;
        // Adding 0.5 before the later int cast rounds non-negative sizes to the nearest pixel:
        // 10.6 paints as 11 and 10.4 as 10. The origin gets no such offset, so it is truncated.
        this.width = width + 0.5F;
        this.height = height + 0.5F;
        this.arcWidth = arcWidth + 0.5F;
        this.arcHeight = arcHeight + 0.5F;
    }

    @Override
    void paint(Graphics2D g2d) {
        Rectangle bounds = new Rectangle((int) originX, (int) originY, (int) width, (int) height);
        if (DrawCommandList.intersectsClip(this.owner, g2d, bounds)) {
            g2d.fillRoundRect((int) originX, (int) originY, (int) width, (int) height, (int) arcWidth, (int) arcHeight);
        }
    }
}
