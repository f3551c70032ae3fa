/*
 * Draws a search highlight as a two-pixel line just below the text instead of filling the area.
 * paint does nothing; paintLayer finds the rectangle of the range within one view, draws there,
 * and returns that rectangle as the painted region.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.LayeredHighlighter;
import javax.swing.text.Position;
import javax.swing.text.View;

public class SearchHighlightPainter extends LayeredHighlighter.LayerPainter {


    protected Color color;

    public SearchHighlightPainter(Color c) {
        color = c;
    }

    @Override
    public void paint(Graphics g, int offs0, int offs1, Shape bounds, JTextComponent c) {
        // Intentionally empty; painting is done in paintLayer
    }

    @Override
    public Shape paintLayer(Graphics g, int offs0, int offs1, Shape bounds, JTextComponent c, View view) {
        // A null color falls back to the component's selection color.
        g.setColor(color == null ? c.getSelectionColor() : color);

        Rectangle alloc = null;
        // When the range covers the whole view, the given bounds are used without calling
        // modelToView.
        if (offs0 == view.getStartOffset() && offs1 == view.getEndOffset()) {
            if (bounds instanceof Rectangle) {
                alloc = (Rectangle) bounds;
            } else {
                alloc = bounds.getBounds();
            }
        } else {
            try {
                Shape shape = view.modelToView(offs0, Position.Bias.Forward, offs1, Position.Bias.Backward, bounds);
                alloc = (shape instanceof Rectangle) ? (Rectangle) shape : shape.getBounds();
            } catch (BadLocationException e) {
                // A range that cannot be mapped paints nothing and returns null.
                return null;
            }
        }
        FontMetrics fm = c.getFontMetrics(c.getFont());
        // Example: y 10, height 16 and font descent 4 put the two lines at 23 and 24.
        int baseline = alloc.y + alloc.height - fm.getDescent() + 1;
        g.drawLine(alloc.x, baseline, alloc.x + alloc.width, baseline);
        g.drawLine(alloc.x, baseline + 1, alloc.x + alloc.width, baseline + 1);

        return alloc;
    }
}
