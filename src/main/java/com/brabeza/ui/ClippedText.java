/*
 * Draw command that paints a string at a float position for a DrawCommandList. Before drawing it
 * checks the text's area against the current clip, or against an optional clip shape.
 */
package com.brabeza.ui;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

class ClippedText extends PainterBase {

    String text;
    float x, y;
    Shape clip = null;
    final DrawCommandList owner;

    public ClippedText(DrawCommandList owner, String text, float x, float y) {
        super();
        this.owner = owner;
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public ClippedText(DrawCommandList owner, String text, float x, float y, Shape clip) {
        super();
        this.owner = owner;
        this.text = text;
        this.x = x;
        this.y = y;
        this.clip = clip;
    }

    @Override
    void paint(Graphics2D g2) {
        // With a clip shape, nothing is drawn unless the shape meets the owner's clip. The text is
        // drawn through a copy of the Graphics, so the clip added there leaves g2 unchanged.
        if (null != clip) {
            if (!DrawCommandList.intersectsShapeClip(
                    owner, g2, clip
            ))
                return;

            Graphics2D gg = (Graphics2D) g2.create();
            gg.clip(clip);
            gg.drawString(text, x, y);

            // Only when ColumnSpec.flag is set does a clipped command also run the unclipped path
            // below.
            if (!ColumnSpec.flag)
                return;
        }

        FontMetrics fm = g2.getFontMetrics(g2.getFont());
        int lh2 = fm.getHeight();
        int tw2 = fm.stringWidth(text);

        // The bounds get a two-pixel margin: text 40 wide and 12 high at (10, 20) gives
        // Rectangle(10, 20, 42, 14).
        Rectangle r = new Rectangle((int) x, (int) y, tw2 + 2, lh2 + 2);

        if (DrawCommandList.intersectsClip(owner, g2, r))
            g2.drawString(text, x, y);
    }

}
