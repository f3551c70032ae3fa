/*
 * Draws one string centred horizontally on x at baseline y. The draw is skipped when
 * DrawCommandList reports that the optional clip shape, or the text's own box, misses the owner's
 * current clip.
 */
package com.brabeza.ui;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

// draws text centred horizontally on x
class ClippedText2 extends PainterBase {
	String text;
	float x;
	float y;
	Shape clipShape;
	final DrawCommandList owner;

	public ClippedText2(
		DrawCommandList owner, String text, float x, float y) {
		this.owner = owner;
		this.text = text;
		this.x = x;
		this.y = y;
		clipShape = null;
	}

	@Override
	void paint(Graphics2D g2) {
		Shape origClip = null;

		if (clipShape != null) {
			if (!DrawCommandList.intersectsShapeClip(owner, g2, clipShape)) {
				return;
			}
		}

		FontMetrics fm = g2.getFontMetrics();
		int strWidth = fm.stringWidth(text);
		int lineHeight = fm.getHeight();
		// strWidth / 2 is integer division, so a width of 7 gives 3 and the text starts at x - 3.
		float strStart = x - (strWidth / 2);

		if (clipShape != null) {
			origClip = g2.getClip();
			g2.clip(clipShape);
		} else {
			// Without a clip shape, the test box has its top-left corner at (strStart, y) and
			// spans the string width and the font's line height.
			Rectangle textBounds = new Rectangle((int) strStart, (int) y,
					strWidth, lineHeight
			);
			if (!DrawCommandList.intersectsClip(owner, g2, textBounds)) {
				return;
			}
		}

		g2.drawString(text, strStart, y);

		if (clipShape != null) {
			g2.clip(origClip);
		}
	}
}
