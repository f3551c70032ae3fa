/*
 * Listens on ProjectEventHub for the date range, orientation, auto-range flag and entry list; each
 * change stores the value, marks the chart dirty and repaints the owning view. Painting rebuilds
 * lazily. rebuild first gets the origin and pixels per millisecond from recalculate, then records
 * the axis, ticks, bars, diamonds and labels as commands in a DrawCommandList, and stores hit
 * boxes in items for getToolTipText. Positions are worked out as a distance along the axis and
 * across it, and at() turns them into x and y for the current orientation.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JComponent;

import com.brabeza.Task;

/**
 * What the timeline (view 11) draws below its date range: the chosen tasks laid along a
 * date axis, each as a rounded bar from start to finish (a diamond for a milestone) with
 * its name, in lanes so that they do not overlap. The axis runs across the sheet in
 * landscape and down it in portrait.
 */
public class TimelineChart extends JComponent
        implements DateRangeListener, OrientationListener2, EntryListListener {

    /**
     * Space left at each end of the axis, which runs from MARGIN to MARGIN + axisLength.
     */
    private static final int MARGIN = 20;
    /**
     * Bar thickness across the axis; it is also the side of the square a milestone diamond fills.
     */
    private static final int THICKNESS = 16;
    private static final int GAP = 8;
    /**
     * Lane spacing across the axis in portrait, where labels sit beside the bars.
     */
    private static final int PORTRAIT_LANE = 160;
    /**
     * Distance of the axis from the left edge in portrait, leaving room for tick labels drawn at x
     * = 4.
     */
    private static final int PORTRAIT_AXIS = 64;
    private static final Color AXIS_COLOR = Color.DARK_GRAY;
    private static final Color TEXT_COLOR = Color.BLACK;

    private int chartWidth;
    private int chartHeight;
    /**
     * Added to the y of every point and to getBounds, so the chart is drawn that far down in the
     * owner.
     */
    private final int top;
    private final TimelineView owner;

    /**
     * Recorded draw commands, replayed on every paint and rebuilt only when needsRedraw is set.
     */
    private final DrawCommandList painter = new DrawCommandList();
    /**
     * Tasks that have both a start and a finish; lanes are assigned in the order SortedNodeList
     * gives.
     */
    private final SortedNodeList nodes = new SortedNodeList();
    /**
     * One hit box per drawn task, searched by getToolTipText.
     */
    private final ArrayList<DrawItem> items = new ArrayList<DrawItem>();

    private Date rangeStart;
    private Date rangeEnd;
    private Orientation orientation = Orientation.getDefaultOrientation();
    /**
     * When true and there are tasks, the range is taken from the tasks instead of from rangeStart
     * and rangeEnd.
     */
    private boolean autoRange = true;
    private boolean needsRedraw = true;
    /**
     * Scale of the axis; 0 means there is no valid range, and rebuild then draws nothing.
     */
    private double pixelsPerMs = 0;
    /**
     * Epoch milliseconds of the range start, which maps to MARGIN on the axis.
     */
    private long origin = 0;

    public TimelineChart(int width, int height, int top, TimelineView owner) {
        this.chartWidth = width;
        this.chartHeight = height;
        this.top = top;
        this.owner = owner;
        // Subscribes to all three hub feeds on construction, so range, orientation and entry
        // events reach this instance from then on.
        ProjectEventHub hub = ProjectEventHub.getInstance();
        hub.addTimelineListener(this);
        hub.addItemListener(this);
        hub.addEntryListener(this);
    }

    /**
     * Drops the tasks, hit boxes and recorded commands; the next paint rebuilds.
     */
    public void reset() {
        nodes.clear();
        items.clear();
        painter.clear();
        needsRedraw = true;
    }

    /**
     * Does not mark the chart dirty, so call setNeedsRedraw(true) for the new size to reach the
     * drawing.
     */
    public void setChartWidth(int width) {
        chartWidth = width;
    }

    public void setChartHeight(int height) {
        chartHeight = height;
    }

    public void setNeedsRedraw(boolean redraw) {
        needsRedraw = redraw;
    }

    /**
     * Built from the stored size and top, not from the component's layout bounds.
     */
    @Override
    public Rectangle getBounds() {
        return new Rectangle(0, top, chartWidth, chartHeight);
    }

    @Override
    public void onRangeChanged(Date start, Date end) {
        rangeStart = start;
        rangeEnd = end;
        changed();
    }

    @Override
    public void setOrientation(Orientation o) {
        // null falls back to the default orientation.
        orientation = o == null ? Orientation.getDefaultOrientation() : o;
        changed();
    }

    @Override
    public void setAutoCheck(boolean auto) {
        autoRange = auto;
        changed();
    }

    @Override
    public void acceptEntries(Vector<Task> entries) {
        // Replaces the whole task set; tasks with no start (field 2) or no finish (field 3) are
        // dropped.
        nodes.clear();
        if (entries != null)
            for (Task t : entries)
                if (t.getValue(2) != null && t.getValue(3) != null)
                    nodes.insert(t);
        changed();
    }

    private void changed() {
        needsRedraw = true;
        // With no owner, only the dirty flag is set.
        if (owner != null)
            owner.repaint();
    }

    /** Works out the date range and the scale of the axis. */
    public void recalculate() {
        Date start = rangeStart;
        Date end = rangeEnd;
        // With auto range, the range spans from the earliest start to the latest finish over all
        // tasks, and the listener range serves only as a fallback.
        if (autoRange && nodes.getHead() != null) {
            start = null;
            end = null;
            for (DatedNode n = nodes.getHead(); n != null; n = n.getNext()) {
                // Cast to Date; acceptEntries checked these values only for null.
                Date s = (Date) n.getData().getValue(2);
                Date f = (Date) n.getData().getValue(3);
                if (start == null || s.before(start))
                    start = s;
                if (end == null || f.after(end))
                    end = f;
            }
            // tasks on one day alone (a milestone): the chosen range
            if (!end.after(start)) {
                start = rangeStart;
                end = rangeEnd;
            }
        }
        // A missing or empty range leaves pixelsPerMs at 0, which makes rebuild stop before
        // drawing anything.
        if (start == null || end == null || !end.after(start)) {
            pixelsPerMs = 0;
            return;
        }
        origin = start.getTime();
        int length = axisLength();
        // e.g. landscape with chartWidth 840 gives an 800 px axis; over 10 days (864,000,000 ms)
        // that is about 9.26e-7 px per ms, or 80 px per day.
        pixelsPerMs = length / (double) (end.getTime() - origin);
    }

    private boolean isLandscape() {
        // Any orientation other than PORTRAIT counts as landscape.
        return orientation != Orientation.PORTRAIT;
    }

    private int axisLength() {
        return (isLandscape() ? chartWidth : chartHeight) - 2 * MARGIN;
    }

    private float along(Date d) {
        // e.g. at 80 px per day, a date 5 days after origin lands at 20 + 400 = 420.
        return MARGIN + (float) ((d.getTime() - origin) * pixelsPerMs);
    }

    /** A point at distance t along the axis and c across it. */
    private Point at(float t, float c) {
        // In portrait the roles swap, so distance along the axis becomes y and distance across it
        // becomes x; top is always added to y.
        return isLandscape() ? new Point((int) t, top + (int) c) : new Point((int) c, top + (int) t);
    }

    private void rebuild() {
        painter.clear();
        items.clear();
        recalculate();
        // No valid scale: the commands stay empty and needsRedraw stays true, so every paint tries
        // again.
        if (pixelsPerMs <= 0)
            return;

        Font font = TimelineView.getDefaultFont();
        FontMetrics fm = getFontMetrics(font);
        int axisLength = axisLength();

        // the axis, across the top (landscape) or down the left side (portrait)
        int axisC = isLandscape() ? MARGIN : PORTRAIT_AXIS;
        Point a0 = at(MARGIN, axisC);
        Point a1 = at(MARGIN + axisLength, axisC);
        painter.addColor(false, AXIS_COLOR);
        painter.addFilledRect(false, a0.x, a0.y, a1.x, a1.y);

        painter.addFont(false, font);
        // Ticks are drawn in the axis colour and the font just set, because no colour change comes
        // in between.
        drawTicks(fm, axisC, axisLength);
        ArrayList<Float> laneEnds = new ArrayList<Float>();
        // Landscape lane spacing is a bar plus one text line plus GAP, e.g. 16 + 15 + 8 = 39 with
        // a 15 px font height.
        int laneSize = isLandscape() ? THICKNESS + fm.getHeight() + GAP : PORTRAIT_LANE;
        // A lane whose bar would pass this cross-axis limit is not drawn.
        int crossLimit = isLandscape() ? chartHeight - MARGIN : chartWidth - MARGIN;

        for (DatedNode n = nodes.getHead(); n != null; n = n.getNext()) {
            Task task = n.getData();
            Date s = (Date) task.getValue(2);
            Date f = (Date) task.getValue(3);
            Object name = task.getValue(1);
            String label = name == null ? "" : name.toString();
            // Field 11 is cast to Boolean as the milestone flag.
            Boolean milestone = (Boolean) task.getValue(11);

            // Clamps the bar to the visible axis; a task lying wholly outside the axis is skipped.
            float t0 = Math.max(MARGIN, along(s));
            float t1 = Math.min(MARGIN + axisLength, along(f));
            if (t1 < MARGIN || t0 > MARGIN + axisLength)
                continue;
            // A span shorter than 2 px is drawn as a diamond even when not flagged; otherwise the
            // bar is at least 4 px long.
            boolean isMilestone = Boolean.TRUE.equals(milestone) || t1 - t0 < 2;
            float length = isMilestone ? THICKNESS : Math.max(4, t1 - t0);
            // Shifts the diamond back by half its size so that it is centred on its date.
            if (isMilestone)
                t0 -= THICKNESS / 2f;
            float textLength = isLandscape() ? fm.stringWidth(label) : fm.getHeight();
            // Where this task stops taking up its lane: in landscape, the later of the bar end and
            // the label end; in portrait, the bar end plus one line height.
            float end = Math.max(t0 + length, isLandscape() ? t0 + textLength : t0 + length + textLength);

            // first lane that is free at t0
            int lane = 0;
            // First fit: a lane is free when its last end plus GAP is at or before t0, e.g. with
            // laneEnds [120, 300] and t0 = 140, lane 0 ends at 128, so it is reused.
            while (lane < laneEnds.size() && laneEnds.get(lane) + GAP > t0)
                lane++;
            // When no lane is free, a new one is opened; otherwise the chosen lane's end moves to
            // this task's end.
            if (lane == laneEnds.size())
                laneEnds.add(end);
            else
                laneEnds.set(lane, end);
            // e.g. landscape lane 2 with 39 px lanes lies at 20 + 8 + 78 = 106 across the axis.
            float c = axisC + GAP + lane * laneSize;
            // The lane end has already been recorded even when the task is skipped here.
            if (c + THICKNESS > crossLimit)
                continue;

            Point p = at(t0, c);
            Rectangle box;
            if (isMilestone) {
                int h = THICKNESS / 2;
                // Diamond through the midpoints of the THICKNESS square at p: top, right, bottom,
                // then left.
                int[] xs = {p.x + h, p.x + 2 * h, p.x + h, p.x};
                int[] ys = {p.y, p.y + h, p.y + 2 * h, p.y + h};
                painter.addColor(false, RoundedMarker.accentColor);
                painter.addPolygon(false, xs, ys, 4);
                box = new Rectangle(p.x, p.y, THICKNESS, THICKNESS);
            } else {
                // The marker takes the length along the axis as its height and THICKNESS as its
                // width, and records itself into painter for the orientation.
                RoundedMarker marker = new RoundedMarker();
                marker.setPosition(p);
                marker.setWidth(THICKNESS);
                marker.setHeight(length);
                marker.draw(painter, orientation);
                box = isLandscape() ? new Rectangle(p.x, p.y, (int) length, THICKNESS)
                        : new Rectangle(p.x, p.y, THICKNESS, (int) length);
            }

            // the name below the bar (landscape) or beside it (portrait)
            painter.addColor(false, TEXT_COLOR);
            if (isLandscape()) {
                painter.addLabel(false, label, p.x, p.y + THICKNESS + fm.getAscent());
            } else {
                // Portrait names are shortened to fit the lane beside the bar: 160 - 16 - 8 = 136
                // px.
                String fitted = PaintablePanel.fitText(fm, null, label, PORTRAIT_LANE - THICKNESS - GAP);
                painter.addLabel(false, fitted, p.x + THICKNESS + 4, p.y + fm.getAscent());
            }

            // Children 0 and 1 are the start and finish records, which getToolTipText reads by
            // those indexes.
            DrawItem item = new DrawItem(new DatedRecord(s, label, 0, task.getId()));
            item.addChild(new DatedRecord(s, label, 0, task.getId()));
            item.addChild(new DatedRecord(f, label, 0, task.getId()));
            // The hit box is widened to the label's extent, measured from the bar's x.
            item.setBounds(box.union(new Rectangle(box.x, box.y, (int) textLength, box.height)));
            items.add(item);
        }
        // Cleared only after a full build.
        needsRedraw = false;
    }

    /** Ticks with dates along the axis: weekly over two months or less, else monthly. */
    private void drawTicks(FontMetrics fm, int axisC, int axisLength) {
        // Date at the far end of the axis, recovered from the scale.
        Date end = new Date(origin + (long) (axisLength / pixelsPerMs));
        // Ranges up to 62 days get weekly ticks, e.g. 45 days is weekly and 90 days is monthly.
        boolean weekly = end.getTime() - origin <= 62L * 24 * 3600 * 1000;
        SimpleDateFormat format = new SimpleDateFormat(weekly ? "d MMM" : "MMM yyyy");
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(origin);
        // Snaps the calendar with CalendarUtil.truncate, passing true for monthly ticks.
        CalendarUtil.truncate(cal, !weekly);
        if (weekly)
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        // Steps one week or one month at a time until the tick passes the end of the axis.
        for (; !cal.getTime().after(end); cal.add(weekly ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1)) {
            // Ticks before origin are skipped rather than drawn ahead of the axis start.
            if (cal.getTimeInMillis() < origin)
                continue;
            float t = along(cal.getTime());
            Point p0 = at(t, axisC - 3);
            Point p1 = at(t, axisC + 3);
            painter.addFilledRect(false, p0.x, p0.y, p1.x, p1.y);
            String text = format.format(cal.getTime());
            if (isLandscape())
                painter.addLabel(false, text, p0.x + 2, p0.y - 2);
            else
                painter.addLabel(false, text, 4, p0.y + fm.getAscent() / 2);
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        // Commands are rebuilt only when something has changed; otherwise the recorded ones are
        // replayed.
        if (needsRedraw)
            rebuild();
        painter.paintAll((Graphics2D) g);
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        // The first item whose box holds the pointer wins; its tooltip shows the name and the
        // start and finish dates in the default locale's medium format.
        for (DrawItem item : items) {
            if (item.getBounds() != null && item.getBounds().contains(e.getPoint())) {
                DatedRecord start = item.getChildren().get(0);
                DatedRecord finish = item.getChildren().get(1);
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
                return start.getLabel() + " (" + df.format(start.getDate()) + " - " + df.format(finish.getDate()) + ")";
            }
        }
        // No item under the pointer means no tooltip.
        return null;
    }
}
