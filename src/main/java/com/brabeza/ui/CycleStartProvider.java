/*
 * Draws a two-band date ruler and holds the helpers that CycleEndProvider also calls. computeRange
 * turns Clock's start and end into a range aligned for a zoom mode, and advance steps one column.
 * columnCount walks that range to size the panel at CELL pixels per column, and paintRuler walks
 * it the same way to draw. The range sits in static fields, filled lazily for mode 0 and replaced
 * by setZoomLevel.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

/** Period ruler above the resource usage grid (view 2): one 40 px cell per column of DateColumnTableModel. */
public class CycleStartProvider extends JPanel {
    static final int CELL = 40;
    static final int HEIGHT = 30;

    /**
     * Static, so every instance of this panel shares one range.
     */
    private static Date start = null;
    private static Date end = null;
    private int zoomLevel = 0;

    public CycleStartProvider() {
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
        Date[] range = computeRange(mode);
        start = range[0];
        end = range[1];
    }

    public void setZoomLevel(int level) {
        zoomLevel = level;
        setRange(level);
        revalidate();
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(columnCount(getStart(), getEnd(), zoomLevel) * CELL, HEIGHT);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintRuler(g, getStart(), getEnd(), zoomLevel);
    }

    /** The first and last date of the ruler for a zoom level (0 days, 1 three days, 2 weeks, 3-4 months). */
    static Date[] computeRange(int mode) {
        Date first = Clock.getStart();
        Date last = Clock.getEnd();
        if (null == first) first = new Date();
        // A missing end, or one before the start, collapses to the start, so the range still spans
        // at least one month or one year after it.
        if (null == last || last.before(first)) last = first;
        GregorianCalendar g = new GregorianCalendar();
        g.setTime(first);
        CalendarUtil.truncate(g, false);
        if (mode < 3) {
            // Steps back to the first day of the week: for a Wednesday (4) with Sunday (1) as
            // first day, (4 - 1 + 7) % 7 = 3 days back; on the first day itself the shift is 0.
            g.add(Calendar.DATE, -(g.get(Calendar.DAY_OF_WEEK) - g.getFirstDayOfWeek() + 7) % 7);
        } else {
            CalendarUtil.truncate(g, true);
            // Mode 4 also moves the start to January (month 0); mode 3 keeps the month.
            if (mode == 4) g.set(Calendar.MONTH, 0);
        }
        Date from = g.getTime();
        g.setTime(last);
        // The end lies one month past the last date in modes 0 to 2, and one year past it from
        // mode 3 up.
        g.add(mode < 3 ? Calendar.MONTH : Calendar.YEAR, 1);
        return new Date[] { from, g.getTime() };
    }

    /** Moves c to the start of the next column. */
    static void advance(Calendar c, int mode) {
        switch (mode) {
            case 0: c.add(Calendar.DATE, 1); break;
            case 1: c.add(Calendar.DATE, 3); break;
            case 2: c.add(Calendar.DATE, 7); break;
            // Mode 0 steps one day, 1 three days, 2 seven days; 3, 4 and any other value step one
            // month.
            default: c.add(Calendar.MONTH, 1); break;
        }
    }

    /**
     * Runs the same truncate-then-advance loop as paintRuler, so the counted width matches the
     * drawn columns; a start not before the end gives 0 columns.
     */
    static int columnCount(Date from, Date to, int mode) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(from);
        int n = 0;
        while (c.getTimeInMillis() < to.getTime()) {
            CalendarUtil.truncate(c, mode >= 3);
            advance(c, mode);
            n++;
        }
        return n;
    }

    /** Two bands: the month (or year) on top, each column's start below. */
    static void paintRuler(Graphics g, Date from, Date to, int mode) {
        SimpleDateFormat top = new SimpleDateFormat(mode >= 3 ? "yyyy" : "MMM yyyy");
        SimpleDateFormat cell = new SimpleDateFormat(mode >= 3 ? "MMM" : "d");
        g.setFont(new Font(null == AppPaths.getFont() ? g.getFont().getName() : AppPaths.getFont().getName(), Font.PLAIN, 10));
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(from);
        String lastTop = null;
        int x = 0;
        // Splits the 30-pixel height at 15: the top band holds month or year labels, the bottom
        // band holds the column labels.
        int half = HEIGHT / 2;
        g.setColor(new Color(120, 120, 120));
        // The dividing line spans exactly columnCount * CELL pixels, the same width
        // getPreferredSize asks for.
        g.drawLine(0, half, columnCount(from, to, mode) * CELL, half);
        while (c.getTimeInMillis() < to.getTime()) {
            CalendarUtil.truncate(c, mode >= 3);
            Date d = c.getTime();
            String t = top.format(d);
            g.setColor(new Color(120, 120, 120));
            // A top label and its tick are drawn only when the formatted text differs from the
            // previous column's, giving one label per month in modes 0 to 2 and one per year from
            // mode 3.
            if (!t.equals(lastTop)) {
                g.drawLine(x, 0, x, half);
                g.setColor(Color.BLACK);
                g.drawString(t, x + 3, half - 3);
                lastTop = t;
            }
            g.setColor(new Color(120, 120, 120));
            g.drawLine(x, half, x, HEIGHT);
            g.setColor(Color.BLACK);
            g.drawString(cell.format(d), x + 3, HEIGHT - 3);
            advance(c, mode);
            x += CELL;
        }
    }
}
