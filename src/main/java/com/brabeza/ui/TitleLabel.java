/*
 * A JLabel that reports a tall, narrow preferred size and paints its text turned a quarter turn
 * counterclockwise, centred in its bounds.
 */
package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
 * The window title in the narrow bar at the ribbon's left side, drawn
 * rotated by 90 degrees so that it reads from bottom to top.
 */
class TitleLabel extends JLabel {
    final ActionOwner32 owner;

    TitleLabel(ActionOwner32 owner) {
        this.owner = owner;
    }

    @Override
    public Dimension getPreferredSize() {
        // Width and height are swapped from those of a normal label: one line height plus 4 wide,
        // and the text width plus 8 tall. Null text counts as empty.
        FontMetrics fm = getFontMetrics(getFont());
        String text = getText() == null ? "" : getText();
        return new Dimension(fm.getHeight() + 4, fm.stringWidth(text) + 8);
    }

    @Override
    protected void paintComponent(Graphics g) {
        String text = getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        // Works on a copy of the Graphics so the translate and rotate do not carry over to later
        // painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setFont(getFont());
        g2.setColor(getForeground());
        FontMetrics fm = g2.getFontMetrics();
        int textWidth = fm.stringWidth(text);
        int x = (getWidth() - fm.getHeight()) / 2 + fm.getAscent();
        // After the rotation the text runs upward from (x, y). For example, a height of 100 and a
        // text width of 60 put y at 80, so the text spans from 80 up to 20.
        int y = (getHeight() + textWidth) / 2;
        g2.translate(x, y);
        g2.rotate(-Math.PI / 2);
        g2.drawString(text, 0, 0);
        g2.dispose();
    }
}
