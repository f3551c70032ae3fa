/*
 * Paints a 30 pixel high, two band date ruler for a timeline, converting between pixel x and Date
 * through the DateScale taken from the TimelineZoom model. paintComponent chooses a layout by
 * model.getScaleLevel(). The upper band (y 0 to 15) gets coarse labelled ticks: seven-day steps,
 * month starts, quarter starts or years. The lower band (y 15 to 30) gets finer ticks. Both bands
 * stop at the x position of model.getEndDate(), which also sets the preferred width. After the
 * owner swaps its zoom model, refresh() must run, because the field keeps the old object until
 * then.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

public class CalendarRulerPanel extends JPanel {

    /**
     * Supplies the axis, end date, scale level and per-date step size. It is assigned only in the
     * constructor and in refresh().
     */
    TimelineZoom model;
    AppContext2 owner;
    Color backgroundColor = null;
    Color gridColor = null;
    Color textColor = null;
    SimpleDateFormat dayFormat = null;
    SimpleDateFormat weekFormat = null;
    SimpleDateFormat monthFormat = null;
    SimpleDateFormat quarterFormat = null;
    SimpleDateFormat yearFormat = null;
    Font labelFont = null;
    /**
     * The Messages key comes from decodedStrings, which the static initializer fills at class
     * load, before any instance field initializer runs. Level 0 reads one character at index 0 to
     * 6, so this text needs at least seven characters.
     */
    final String dayNames = Messages.getLocalized(decodedStrings[5]);
    /**
     * Level 4 reads the character at the month index 0 to 11, so this text needs at least twelve
     * characters.
     */
    final String monthNames = Messages.getLocalized(decodedStrings[0]);

    /**
     * Creates a new instance of CalendarRulerPanel.
     */
    public CalendarRulerPanel(AppContext2 owner) {
        super();
        int e = AppContext2.stateFlag;
        // Ribbon mode gets a lighter background; the grid and text colors are the same in both
        // branches.
        if (SPVFrame.isRibbonMode() && 0 == e) {
            backgroundColor = new Color(223, 227, 232);
            gridColor = new Color(120, 120, 120);
            textColor = Color.BLACK;
        } else {
            backgroundColor = new Color(200, 200, 200);
            gridColor = new Color(120, 120, 120);
            textColor = Color.BLACK;
        }
        // Each pattern is taken from decodedStrings by index. They label the headers of levels 0,
        // 1, 2 and 4 and the lower month ticks of level 3.
        dayFormat = new SimpleDateFormat(decodedStrings[6]);
        weekFormat = new SimpleDateFormat(decodedStrings[4]);
        monthFormat = new SimpleDateFormat(decodedStrings[2]);
        quarterFormat = new SimpleDateFormat(decodedStrings[3]);
        yearFormat = new SimpleDateFormat(decodedStrings[1]);
        // Labels keep the application font's family but use a fixed plain 10 point size.
        labelFont = new Font(AppPaths.getFont().getName(), Font.PLAIN, 10);
        this.owner = owner;
        model = owner.getTimelineZoom();
        setDoubleBuffered(false);
        if (SPVFrame.messageCount != 0) AppContext2.stateFlag = e + 1;
    }

    /**
     * Refresh view.
     */
    public void refresh() {
        // Fetching the model again makes a zoom object replaced in the owner take effect.
        // revalidate makes the layout ask getPreferredSize for the new end-date width before the
        // repaint.
        model = owner.getTimelineZoom();
        revalidate();
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        int e = AppContext2.stateFlag;
        Graphics2D g2d = (Graphics2D) g;
        // The background has to be set before super.paintComponent, which fills an opaque panel
        // with it.
        setBackground(backgroundColor);
        super.paintComponent(g2d);
        DateScale axis = model.getAxis();
        // Without an axis there is no date-to-pixel mapping, so only the background is painted.
        if (null == axis) return;
        // gc starts at the date under the left edge and is moved forward as the header ticks
        // advance to the right.
        Date startDate = axis.toDate(0);
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(startDate);
        // The x position of this end date, cut to int as dx in each case, is the right limit for
        // both bands.
        Date d0 = model.getEndDate();
        // while the flag is set each scale draws a single step and continues with the next one
        switch (model.getScaleLevel()) {
            // Level 0 draws header ticks every seven days from the left-edge date, labelled with
            // dayFormat and drawn the full height 0 to 30. The lower band has one tick per
            // scaleFor step, labelled with a single character of dayNames.
            case 0: {
                float x = 0;
                float y = 15;
                float x2 = axis.toValue(d0);
                float y2 = 15;
                g2d.setPaint(gridColor);
                // A single Line2D is reused for every segment by resetting its end points.
                Line2D line = new Line2D.Float(x, y, x2, y2);
                g2d.draw(line);
                int dx = (int) axis.toValue(d0);
                int line0y = 15;
                g2d.setFont(labelFont);
                int i = 0;
                y = 0;
                y2 = 30;
                Date tickDate = axis.toDate(x);
                header:
                {
                    while (x <= dx) {
                        String date = dayFormat.format(tickDate);
                        g2d.setPaint(textColor);
                        g2d.drawString(date, x + 2, line0y - 2);
                        g2d.setPaint(gridColor);
                        line.setLine(x, y, x, y2);
                        g2d.draw(line);
                        gc.add(Calendar.DATE, 7);
                        tickDate = gc.getTime();
                        // The step is computed from gc after it has moved, so the spacing follows
                        // the scale at the new date. If scaleFor returns 12, header ticks are 84
                        // pixels apart.
                        x += 7.0F * model.scaleFor(gc);
                        if (0 != e) break header;
                    }
                    // Closing tick at the first x beyond dx.
                    g2d.setPaint(gridColor);
                    line.setLine(x, y, x, y2);
                    g2d.draw(line);
                    // From here the lower-band ticks run from y 15 to 30. The early break skips
                    // this, so y stays at 0.
                    y = line0y;
                }
                x = 0;
                do {
                    if (!(x <= dx)) return;
                    // i counts ticks from the left edge, not calendar days, so tick 9 uses
                    // character index 2.
                    int day = i % 7;
                    g2d.setPaint(textColor);
                    g2d.drawString(dayNames.substring(day, day + 1), x + 3, 28);
                    g2d.setPaint(gridColor);
                    line.setLine(x, y, x, y2);
                    g2d.draw(line);
                    i++;
                    // gc is reset from the tick's own x, so scaleFor is evaluated at the date of
                    // the current tick.
                    gc.setTime(axis.toDate(x));
                    x += model.scaleFor(gc);
                } while (0 == e);
            }
            // Level 1 places header ticks at each following month start, labelled with weekFormat
            // and drawn only in the upper band. Lower ticks are three scaleFor steps apart and are
            // labelled with the day of the month.
            case 1: {
                float x = 0;
                float y = 15;
                float x2 = axis.toValue(d0);
                float y2 = 15;
                g2d.setPaint(gridColor);
                Line2D line = new Line2D.Float(x, y, x2, y2);
                g2d.draw(line);
                int dx = (int) axis.toValue(d0);
                int line0y = 15;
                g2d.setFont(labelFont);
                y = 0;
                y2 = 30;
                Date tickDate = axis.toDate(x);
                header:
                {
                    while (x <= dx) {
                        String date = weekFormat.format(tickDate);
                        g2d.setPaint(textColor);
                        g2d.drawString(date, x + 2, line0y - 2);
                        g2d.setPaint(gridColor);
                        line.setLine(x, y, x, line0y);
                        g2d.draw(line);
                        gc.setTime(tickDate);
                        // MONTH + 1 on a lenient calendar rolls December into January of the next
                        // year, and CalendarUtil.truncate then normalises the date. The next x
                        // comes from the axis rather than a fixed width, so months of different
                        // length get different spacing.
                        gc.set(Calendar.MONTH, gc.get(Calendar.MONTH) + 1);
                        CalendarUtil.truncate(gc, true);
                        tickDate = gc.getTime();
                        x = axis.toValue(tickDate);
                        if (0 != e) break header;
                    }
                    g2d.setPaint(gridColor);
                    // At this level the closing tick sits exactly at dx, whereas level 0 closes at
                    // the last x.
                    line.setLine(dx, y, dx, y2);
                    g2d.draw(line);
                    y = line0y;
                }
                x = 0;
                do {
                    if (!(x <= dx)) return;
                    gc.setTime(axis.toDate(x));
                    String date = Integer.toString(gc.get(Calendar.DATE));
                    g2d.setPaint(textColor);
                    g2d.drawString(date, x + 3, 28);
                    g2d.setPaint(gridColor);
                    line.setLine(x, y, x, y2);
                    g2d.draw(line);
                    // If scaleFor returns 10, lower ticks are 30 pixels apart.
                    x += 3.0F * model.scaleFor(gc);
                } while (0 == e);
            }
            // Same as level 1, except that headers use monthFormat and lower ticks are seven
            // scaleFor steps apart.
            case 2: {
                float x = 0;
                float y = 15;
                float x2 = axis.toValue(d0);
                float y2 = 15;
                g2d.setPaint(gridColor);
                Line2D line = new Line2D.Float(x, y, x2, y2);
                g2d.draw(line);
                int dx = (int) axis.toValue(d0);
                int line0y = 15;
                g2d.setFont(labelFont);
                y = 0;
                y2 = 30;
                Date tickDate = axis.toDate(x);
                header:
                {
                    while (x <= dx) {
                        String date = monthFormat.format(tickDate);
                        g2d.setPaint(textColor);
                        g2d.drawString(date, x + 2, line0y - 2);
                        g2d.setPaint(gridColor);
                        line.setLine(x, y, x, line0y);
                        g2d.draw(line);
                        gc.setTime(tickDate);
                        gc.set(Calendar.MONTH, gc.get(Calendar.MONTH) + 1);
                        CalendarUtil.truncate(gc, true);
                        tickDate = gc.getTime();
                        x = axis.toValue(tickDate);
                        if (0 != e) break header;
                    }
                    g2d.setPaint(gridColor);
                    line.setLine(dx, y, dx, y2);
                    g2d.draw(line);
                    y = line0y;
                }
                x = 0;
                do {
                    if (!(x <= dx)) return;
                    gc.setTime(axis.toDate(x));
                    String date = Integer.toString(gc.get(Calendar.DATE));
                    g2d.setPaint(textColor);
                    g2d.drawString(date, x + 3, 28);
                    g2d.setPaint(gridColor);
                    line.setLine(x, y, x, y2);
                    g2d.draw(line);
                    x += 7.0F * model.scaleFor(gc);
                } while (0 == e);
            }
            // Level 3 labels header ticks with Messages.describeCount of the quarter number and
            // year. The lower band has a tick at each calendar month, labelled with quarterFormat.
            case 3: {
                float x = 0;
                float y = 15;
                float x2 = axis.toValue(d0);
                float y2 = 15;
                g2d.setPaint(gridColor);
                Line2D line = new Line2D.Float(x, y, x2, y2);
                g2d.draw(line);
                int dx = (int) axis.toValue(d0);
                int line0y = 15;
                g2d.setFont(labelFont);
                int i;
                y = 0;
                y2 = 30;
                Date tickDate = axis.toDate(x);
                header:
                {
                    while (x <= dx) {
                        gc.setTime(tickDate);
                        i = CalendarUtil.quarterOf(gc.get(Calendar.MONTH));
                        int year = gc.get(Calendar.YEAR);
                        String date = Messages.describeCount(i, year);
                        g2d.setPaint(textColor);
                        g2d.drawString(date, x + 2, line0y - 2);
                        g2d.setPaint(gridColor);
                        line.setLine(x, y, x, line0y);
                        g2d.draw(line);
                        // If quarterOf gives 2, i becomes 3 and MONTH is set to 3 * 3 - 3 = 6. If
                        // it gives 4, i becomes 5, so the year is advanced and MONTH is set to 0.
                        i = i + 1;
                        if (0 != e) {
                            y = i;
                            break header;
                        }
                        if (i > 4) {
                            gc.add(Calendar.YEAR, 1);
                            gc.set(Calendar.MONTH, 0);
                            if (0 != e) gc.set(Calendar.MONTH, i * 3 - 3);
                        } else {
                            gc.set(Calendar.MONTH, i * 3 - 3);
                        }
                        CalendarUtil.truncate(gc, true);
                        tickDate = gc.getTime();
                        x = axis.toValue(tickDate);
                    }
                    g2d.setPaint(gridColor);
                    line.setLine(dx, y, dx, y2);
                    g2d.draw(line);
                    y = line0y;
                }
                x = 0;
                do {
                    if (!(x <= dx)) return;
                    // Each lower tick advances one calendar month from the date at the current x,
                    // so the spacing varies with month length.
                    Date monthStart = axis.toDate(x);
                    gc.setTime(monthStart);
                    String date = quarterFormat.format(monthStart);
                    g2d.setPaint(textColor);
                    g2d.drawString(date, x + 3, 28);
                    g2d.setPaint(gridColor);
                    line.setLine(x, y, x, y2);
                    g2d.draw(line);
                    gc.add(Calendar.MONTH, 1);
                    x = axis.toValue(gc.getTime());
                } while (0 == e);
            }
            // Level 4 labels header ticks with yearFormat. The lower band has a tick per calendar
            // month, labelled with the monthNames character at that month index.
            case 4: {
                float x = 0;
                float y = 15;
                float x2 = axis.toValue(d0);
                float y2 = 15;
                g2d.setPaint(gridColor);
                Line2D line = new Line2D.Float(x, y, x2, y2);
                g2d.draw(line);
                int dx = (int) axis.toValue(d0);
                int line0y = 15;
                g2d.setFont(labelFont);
                y = 0;
                y2 = 30;
                Date tickDate = axis.toDate(x);
                header:
                {
                    while (x <= dx) {
                        gc.setTime(tickDate);
                        String date = yearFormat.format(tickDate);
                        g2d.setPaint(textColor);
                        g2d.drawString(date, x + 2, line0y - 2);
                        g2d.setPaint(gridColor);
                        line.setLine(x, y, x, line0y);
                        g2d.draw(line);
                        // The year is advanced before the month is reset. From a date in March
                        // 2020 this gives March 2021, then January 2021, so each later tick falls
                        // on a year start.
                        gc.add(Calendar.YEAR, 1);
                        gc.set(Calendar.MONTH, 0);
                        CalendarUtil.truncate(gc, true);
                        tickDate = gc.getTime();
                        x = axis.toValue(tickDate);
                        if (0 != e) break header;
                    }
                    g2d.setPaint(gridColor);
                    line.setLine(dx, y, dx, y2);
                    g2d.draw(line);
                    y = line0y;
                }
                x = 0;
                do {
                    if (!(x <= dx)) return;
                    gc.setTime(axis.toDate(x));
                    int month = gc.get(Calendar.MONTH);
                    g2d.setPaint(textColor);
                    g2d.drawString(monthNames.substring(month, month + 1), x + 5, 28);
                    g2d.setPaint(gridColor);
                    line.setLine(x, y, x, y2);
                    g2d.draw(line);
                    gc.add(Calendar.MONTH, 1);
                    x = axis.toValue(gc.getTime());
                } while (0 == e);
                return;
            }
            // Any other level leaves only the background.
            default:
                return;
        }
    }

    /**
     * The width is the end date's x cut to int and the height matches the 30 pixel ruler. Without
     * an axis, JPanel's own sizing applies.
     */
    public Dimension getPreferredSize() {
        if (null != model.getAxis()) {
            int xx = (int) model.getAxis().toValue(model.getEndDate());
            return new Dimension(xx, 30);
        }
        return super.getPreferredSize();
    }

    /**
     * Holds the decoded texts in the order of the encoded array. The format fields and the
     * Messages keys read them by fixed index.
     */
    private static final String[] decodedStrings;

    // The ruler texts are stored XOR-encoded and decoded when the class loads.
    static {
        String[] encoded = new String[] { "zlP(x7i^4xqHT.x|vB"/* chart.monthLetters */, "`}H#"/* yyyy */, "TI|zu`}H"/* MMM yyyy */, "TI|"/* MMM */, "TI|\u0017,`}H#"/* MMMM yyyy */, "zlP(x7`P#@|pE?~j"/* chart.dayLetters */, "}$|\u0017A9}H#u"/* d MMM yyyy */ };
        decodedStrings = new String[encoded.length];
        // Each character is XORed with a key chosen by its position mod 5, cycling through five
        // fixed values, and the result is interned. The do-while writes chars[0] before it checks
        // the length, so every entry must be non-empty.
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int pos = 0;
            do {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 25;
                        break;
                    case 1:
                        key = 4;
                        break;
                    case 2:
                        key = 49;
                        break;
                    case 3:
                        key = 90;
                        break;
                    default:
                        key = 12;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            } while (pos < chars.length);
            decodedStrings[index] = new String(chars).intern();
        }
    }
}
