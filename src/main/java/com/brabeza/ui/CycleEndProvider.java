/*
 * Draws a date ruler by calling CycleStartProvider's static range, column-count and painting
 * helpers, but keeps its own range. The range lives in static fields, so every instance shares it.
 * The getters fill it lazily for mode 0, and setIndex replaces it for the chosen mode before
 * asking for a new layout and repaint.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Date;

import javax.swing.JPanel;

/** Period ruler above the task usage grid (view 3); its own range, as CycleStartProvider draws it. */
public class CycleEndProvider extends JPanel {
    private static Date start = null;
    private static Date end = null;
    private int index = 0;

    public CycleEndProvider() {
        setBackground(new Color(200, 200, 200));
    }

    public static Date getStart() {
        if (null == start) setRange(0);
        return start;
    }

    public static Date getEnd() {
        if (null == end) setRange(0);
        return end;
    }

    /** The date the usage cycles are counted from. */
    public static Date getDate() {
        return getStart();
    }

    private static void setRange(int mode) {
        Date[] range = CycleStartProvider.computeRange(mode);
        start = range[0];
        end = range[1];
    }

    public void setIndex(int level) {
        index = level;
        // The range must change before revalidate, because getPreferredSize reads it to size the
        // panel.
        setRange(level);
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(CycleStartProvider.columnCount(getStart(), getEnd(), index) * CycleStartProvider.CELL,
                CycleStartProvider.HEIGHT);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        CycleStartProvider.paintRuler(g, getStart(), getEnd(), index);
    }
}
