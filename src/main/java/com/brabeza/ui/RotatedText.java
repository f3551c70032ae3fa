/*
 * Draw command that paints a string at (x, y), turned by angle radians. If both pivot values are
 * set, the turn is about that pivot; otherwise it is about the origin. The turn is built into a
 * transform, and the font is derived from that transform. The Graphics2D transform itself is left
 * unchanged.
 */
package com.brabeza.ui;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

class RotatedText extends PainterBase {
	final DrawCommandList outer;
	String text;
	double x;
	double y;
	double angle;
	Font font;
	Double pivotX;
	Double pivotY;

	public RotatedText(DrawCommandList painter, String text, double x, double y, double angle, Font font, Double pivotX, Double pivotY) {
		outer = painter;
		this.text = text;
		this.x = x;
		this.y = y;
		this.angle = angle;
		this.font = font;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	@Override
	void paint(Graphics2D g) {
		boolean mask = ColumnSpec.flag;
		// concatenate makes this translation act before the rotation. With angle π/2, no pivot and
		// (x, y) = (10, 0), the text origin ends up at (0, 10).
		AffineTransform tr = AffineTransform.getTranslateInstance(x, y);
		AffineTransform rotate = new AffineTransform();
		rotate.setToIdentity();
		if (pivotX != null && pivotY != null) {
			rotate.rotate(angle, pivotX.doubleValue(), pivotY.doubleValue());
			if (mask) {
				SPVFrame.messageCount++;
				rotate.rotate(angle);
			}
		} else {
			rotate.rotate(angle);
		}
		rotate.concatenate(tr);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		Font saved = g.getFont();
		// Only the font is restored afterwards. The three rendering hints stay set on g for later
		// drawing.
		g.setFont(font.deriveFont(rotate));
		g.drawString(text, 0, 0);
		g.setFont(saved);
	}
}
