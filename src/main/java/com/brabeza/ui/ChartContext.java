package com.brabeza.ui;

import java.awt.BorderLayout;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import com.brabeza.Account;
import com.brabeza.ClassPath;
import com.brabeza.FilterInfo;
import com.brabeza.ItemSource;
import com.brabeza.Task;

/**
 * The resource graph (view 9): one resource at a time, a bar per period with the
 * resource's allocation in percent; the scroll bar and the wheel step through the resources.
 */
public class ChartContext implements ViewComponent, ItemListener3 {

    public static int mode = 0;

    /** Width of one period column on the time axis. */
    private static final float COLUMN = 40.0f;

    /** Initial width of the name and scale panel. */
    private static final int LEFT_WIDTH = 220;

    public JScrollBar scrollBar = null;

    private final TimePeriod timePeriod = new TimePeriod(2);
    private TimelinePanel ruler = null;
    private HistogramPanel histogram = null;
    private PageGraphPanel pageGraph = null;
    private JScrollPane scrollPane = null;
    private JPanel mainPanel = null;

    private LinkedList<Account> resources = new LinkedList<Account>();
    private int position = 0;

    public void init() {
        ruler = new TimelinePanel(this);
        histogram = new HistogramPanel(this);
        histogram.initColors();
        pageGraph = new PageGraphPanel(this);
        pageGraph.initStyles();

        scrollPane = new JScrollPane(histogram, JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setWheelScrollingEnabled(false);
        scrollPane.addMouseWheelListener(new ScrollWheelListener(this));
        pageGraph.addMouseWheelListener(new WheelScroller(this));

        scrollBar = new JScrollBar(JScrollBar.VERTICAL, 0, 1, 0, 1);
        scrollBar.addAdjustmentListener(new ScrollValueListener(this));

        // name, legend and value scale on the left, beside the ruler and the bars
        JSplitPane charts = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pageGraph, scrollPane);
        charts.setDividerLocation(LEFT_WIDTH);

        mainPanel = new JPanel(new BorderLayout());
        mainPanel.add(charts, BorderLayout.CENTER);
        mainPanel.add(scrollBar, BorderLayout.EAST);
    }

    /** Reads the resources of a newly loaded file. */
    @Override
    public void refresh(ItemSource document) throws OutOfMemoryError, Exception {
        resources = new LinkedList<Account>();
        if (document != null && document.getResources() != null)
            resources.addAll(document.getResources());
        position = 0;
        if (scrollBar != null) {
            scrollBar.setMaximum(Math.max(1, resources.size()));
            scrollBar.setValue(0);
        }
    }

    /** Brings the view up to date before it is shown. */
    public void refresh() {
        if (Clock.getStart() == null || Clock.getEnd() == null)
            return;
        timePeriod.updateRange();
        ruler.setViewMode(timePeriod.getPeriodType());
        // the ruler can paint only once it has a scale
        scrollPane.setColumnHeaderView(ruler);
        rebuildLayout();
    }

    public void rebuildLayout() {
        histogram.setRefreshing(true);
        pageGraph.setRedrawNeeded(true);
        ruler.revalidate();
        histogram.refresh();
        pageGraph.refreshLayout();
        mainPanel.revalidate();
        mainPanel.repaint();
    }

    public void setScrollPosition(int value) {
        position = Math.max(0, Math.min(value, resources.size() - 1));
    }

    @Override
    public int getTabIndex() {
        return 9;
    }

    @Override
    public JComponent getComponent() {
        return mainPanel;
    }

    public JPanel getHeaderPanel() {
        return ruler;
    }

    public JComponent getExtraComponent() {
        return histogram;
    }

    public HistogramPanel getTopPanel() {
        return histogram;
    }

    public PageGraphPanel getBottomPanel() {
        return pageGraph;
    }

    public TimePeriod getTimePeriod() {
        return timePeriod;
    }

    @Override
    public FilterInfo getNodeFilter() {
        return null;
    }

    public FilterInfo getFilterInfo() {
        AppContext2 page = SPVFrame.getCurrentPage();
        return page == null ? null : page.getFilter();
    }

    @Override
    public void onTask(Task task) {
    }

    /** Number of resources. */
    public int getLabelCount() {
        return resources.size();
    }

    /** Index of the resource shown. */
    public int getDistance() {
        return position;
    }

    public String getLabel(int i) {
        String name = resources.get(i).getName();
        return name == null ? "" : name;
    }

    /** Width of the name and scale panel. */
    public int getDrawWidth() {
        return pageGraph == null ? 0 : pageGraph.getWidth();
    }

    /** The allocation in percent of resource i in each period column that has work. */
    public HashMap<Date, Integer> getEntries(int i) {
        HashMap<Date, Integer> result = new HashMap<Date, Integer>();
        DateScale axis = timePeriod.getSeries();
        Date end = timePeriod.getEndDate();
        if (axis == null || end == null || i < 0 || i >= resources.size())
            return result;
        LinkedList<ClassPath> work = resources.get(i).getClassPaths();
        if (work == null)
            return result;
        float last = axis.toValue(end);
        for (float x = 0; x <= last; x += COLUMN) {
            Date from = axis.toDate(x);
            Date to = axis.toDate(x + COLUMN);
            // the peak: the most units at work at once, at the column start or where an assignment starts
            double percent = peakAt(work, from, from, to);
            for (ClassPath cp : work) {
                Date s = cp.getStartDate();
                if (s != null && s.after(from) && s.before(to))
                    percent = Math.max(percent, peakAt(work, s, from, to));
            }
            if (percent > 0)
                result.put(from, (int) Math.round(percent));
        }
        return result;
    }

    /** The units of the assignments at work at the instant t. */
    private static double peakAt(LinkedList<ClassPath> work, Date t, Date from, Date to) {
        double sum = 0;
        for (ClassPath cp : work) {
            Date s = cp.getStartDate();
            Date f = cp.getEndDate();
            if (s == null || f == null || s.after(t) || !f.after(t) || !s.before(to) || !f.after(from))
                continue;
            sum += cp.getRate();
        }
        return sum;
    }

    /** The highest allocation of resource i. */
    public int getValueSize(int i) {
        int max = 0;
        for (Integer v : getEntries(i).values())
            max = Math.max(max, v);
        return max;
    }

    /** The top of the value axis for these entries: their highest value, at least 100. */
    public int computeScale(HashMap<Date, Integer> entries) {
        int max = 100;
        for (Integer v : entries.values())
            max = Math.max(max, v);
        return max;
    }

    /** The value of one grid step for an axis up to maxValue (never 0). */
    public int computeScale(int maxValue) {
        if (maxValue <= 100)
            return 20;
        return ((maxValue / 5 + 19) / 20) * 20;
    }
}
