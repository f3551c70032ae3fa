/*
 * Swing panel that lays out a printable timeline page. Its size is the page size from the
 * settings, less the title and the header/footer bands, and it paints a date range strip above a
 * chart of tasks. initialize must run first, since it builds the toolbar, both sub-panels and the
 * scroll pane that getComponent returns, and it subscribes to the page settings. refresh chooses
 * the tasks and date range from stored TimelineData or from the item source, then publishes them
 * to ProjectEventHub. Settings changes arrive in handle, which recomputes the size and pushes it
 * to both sub-panels through applySize.
 */
package com.brabeza.ui;

import com.brabeza.FilterInfo;
import com.brabeza.ItemSource;
import com.brabeza.Task;
import com.brabeza.spv.data.shadowData.TimelineData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.datatransfer.Clipboard;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ToolTipManager;

public class TimelineView extends JPanel
        implements ViewComponent, ItemListener3, ToolBarProvider, Lifecycle, ResultCallback {

    private JScrollPane scrollPane = null;
    private DateRangePanel datePanel = null;
    /**
     * Tasks shown on the timeline, rebuilt by each refresh and then handed to ProjectEventHub.
     */
    private Vector<Task> items = null;
    private Date startDate;
    private Date endDate;
    private OrientationToolBar toolbar;
    private TimelineChart chartPanel;
    /**
     * True while handle is waiting for a non-zero width and height before applying a new size.
     */
    private boolean resetting = false;
    /**
     * Printable page size in pixels, recomputed from the settings by computeWidth and
     * computeHeight.
     */
    private int width;
    private int height;

    public void initialize() {

        toolbar = new OrientationToolBar();

        // Registration is what makes Swing call getToolTipText on this panel.
        ToolTipManager.sharedInstance().registerComponent(this);

        // Both dimensions must be known before the chart is built, since its height is the page
        // height less the date strip.
        computeWidth();

        computeHeight();

        setBackground(Color.white);

        datePanel = new DateRangePanel();

        // The date panel receives this panel's mouse events and is painted by this panel's
        // paintComponent.
        addMouseMotionListener(datePanel);
        addMouseListener(datePanel);

        chartPanel = new TimelineChart(width, height - datePanel.getPanelHeight(), datePanel.getPanelHeight(), this);

        // The scroll pane wraps a padded container around this panel. getComponent hands out that
        // scroll pane, which stays null until initialize runs.
        PaddedPanel align = new PaddedPanel(this, this);

        scrollPane = new JScrollPane(align);
        scrollPane.setBackground(Color.lightGray);
        scrollPane.setAlignmentX(0.0f);

        // Each of these four settings calls handle when it changes.
        Settings.pageWidth().addListener(this);
        Settings.pageHeight().addListener(this);
        Settings.pageMargins().addListener(this);
        Settings.printTitle().addListener(this);

    }

    private void computeWidth() {
        width = (int) Settings.pageWidth().getDoubleValue();
    }

    private void computeHeight() {
        height = (int) Settings.pageHeight().getDoubleValue();
        // Example: a page height of 800 with the title on and a title height of 40 gives 760; an
        // active layout with only a 30-pixel top band then leaves 730.
        height -= Settings.printTitle().getValue() ? PrintJobModel.getTitleHeight() : 0;

        HeaderFooterLayout layout = new HeaderFooterLayout();
        if (layout.isActive()) {
            height -= layout.hasTopBand() ? layout.getTopBandHeight() : 0;
            height -= layout.hasMiddleBand() ? layout.getMiddleBandHeight() : 0;
            height -= layout.hasBottomBand() ? layout.getBottomBandHeight() : 0;
        }
    }

    @Override
    public Dimension getPreferredSize() {
        return new java.awt.Dimension(width, height);
    }

    @Override
    public Dimension getMaximumSize() {
        return new java.awt.Dimension(width, height);
    }

    @Override
    public void paintComponent(Graphics g) {
        // The super call fills the white background before both sub-panels draw on the same
        // Graphics, date strip first and chart second.
        setBackground(Color.WHITE);

        super.paintComponent(g);

        datePanel.paintComponent(g);

        chartPanel.paintComponent(g);
    }

    public JComponent asComponent() {
        return this;
    }

    @Override
    public int getTabIndex() {
        return 11;
    }

    @Override
    public JComponent getComponent() {
        return scrollPane;
    }

    @Override
    public FilterInfo getNodeFilter() {
        return null;
    }

    @Override
    public void refresh(ItemSource source)
            throws OutOfMemoryError, Exception {

        chartPanel.reset();

        // Stored timeline data, when present, supplies the tasks, dates, scale and orientation. A
        // non-zero suppress depth then replaces the tasks and dates with the source's own through
        // resetRange.
        TimelineData data = ProjectEventHub.getOrCreateTimelineData(false);

        if (data != null) {
            applyData(data, source);
            if (ProjectEventHub.suppressDepth != 0)
                resetRange(source);
        } else {
            resetRange(source);
        }

        datePanel.setLabel(source.getLabel());

        // Every path above sets startDate, endDate and items, so the hub receives the values
        // chosen by this refresh.
        ProjectEventHub.getInstance().setDateRange(startDate, endDate, false);
        ProjectEventHub.getInstance().setEntries(items, false);

    }

    /**
     * Falls back to the source for everything: tasks from collectItems, the source's start and end
     * dates, and the default orientation.
     */
    private void resetRange(ItemSource source) {
        collectItems(source);
        startDate = source.getStartDate();
        endDate = source.getEndDate();
        ProjectEventHub.getInstance().setOrientation(Orientation.getDefaultOrientation(), false);
    }

    private void collectItems(ItemSource source) {

        // A task is kept when its value 11 is Boolean true; that value must not be null, or
        // unboxing throws NullPointerException. With a non-zero suppress depth the loop stops
        // after the first task.
        boolean flag = ProjectEventHub.suppressDepth != 0;
        items = new Vector<Task>();

        for (Task task : (LinkedList<Task>) (LinkedList) source.getTasks()) {

            if ((Boolean) task.getValue(11))
                items.add(task);

            if (flag) break;
        }
    }

    private void applyData(TimelineData arg, ItemSource source) {

        // Copies the stored flag into the toolbar's auto check.
        toolbar.setAutoCheck(arg.getFlag());

        boolean flag = ProjectEventHub.suppressDepth != 0;

        selectRange:
        {
            collect:
            {
                // Without stored task keys, the flagged source tasks are used, as in collectItems.
                if (arg.getTaskKeys() == null) {

                    collectItems(source);

                    if (!flag) break collect;
                }

                // With keys, the source tasks whose id equals one of the keys are kept in source
                // order. Matching uses equals, so the keys and ids must be of the same type.
                items = new Vector<Task>(arg.getTaskKeys().length);

                List list =
                        Arrays.asList(arg.getTaskKeys());

                for (Task task : (LinkedList<Task>) (LinkedList) source.getTasks()) {
                    // At the first source task, a non-zero suppress depth leaves the whole block,
                    // so items stays empty and the date choice is skipped.
                    if (flag) break selectRange;

                    if (list.contains(task.getId()))
                        items.add(task);

                    if (flag) break;
                }
            }

            // Stored dates are used only when both are present; scale and orientation are then
            // applied here and the method returns. Otherwise the source's dates are used.
            if (!(null == arg.getStartDate() || null == arg.getEndDate())) {
                startDate = arg.getStartDate();
                endDate = arg.getEndDate();
                Orientation orientation = arg.getOrientation();
                ProjectEventHub.getInstance().setScale(arg.getScale());
                ProjectEventHub.getInstance().setOrientation(orientation, false);
                return;
            }

            startDate = source.getStartDate();
            endDate = source.getEndDate();
        }

        // With a non-zero suppress depth the stored dates override the earlier choice, even when
        // one of them is null.
        if (flag) {
            startDate = arg.getStartDate();
            endDate = arg.getEndDate();
        }


        // Every path that does not return above takes its scale and orientation from the stored
        // data.
        Orientation orientation = arg.getOrientation();

        ProjectEventHub.getInstance().setScale(arg.getScale());
        ProjectEventHub.getInstance().setOrientation(orientation, false);
    }

    @Override
    public JToolBar[] getToolBars() {
        return new JToolBar[]{toolbar};
    }

    @Override
    public void copySelection() {
        Clipboard clipboard =
                SPVFrame.instance.getToolkit().getSystemClipboard();

        // Puts an image of this panel on the system clipboard through ImageTransferHandler, as a
        // copy action.
        new ImageTransferHandler().exportToClipboard(this, clipboard, java.awt.dnd.DnDConstants.ACTION_COPY);
    }

    @Override
    public void selectAll() {
    }

    @Override
    public void onTask(Task task) {
    }

    @Override
    public void handle(BoundProperty prop, String src, String val) {

        // The first call of a burst sets resetting and zeroes the size; the recomputation follows
        // at once.
        if (!resetting) {
            resetting = true;
            width = height = 0;
        }

        computeWidth();

        computeHeight();

        // The new size is applied only when both recomputed values are non-zero. Otherwise
        // resetting stays true and the component keeps its previous size.
        if (width != 0 &&
                height != 0) {

            resetting = false;

            applySize();

        }

    }

    /**
     * Sets the preferred, current and maximum size to the page size and widens the date strip to
     * match. The chart gets the height left below the strip, then recalculates and is marked for
     * redraw; invalidate lets the enclosing layout pick up the new preferred size before the
     * repaint.
     */
    public void applySize() {

        setPreferredSize(
                new Dimension(width, height)
        );

        setSize(
                new Dimension(width, height)
        );

        setMaximumSize(
                new Dimension(width, height)
        );

        datePanel.setPanelWidth(width);
        datePanel.setDirty(true);

        chartPanel.setChartWidth(width);
        chartPanel.setChartHeight(height - datePanel.getPanelHeight());

        chartPanel.recalculate();
        chartPanel.setNeedsRedraw(true);


        invalidate();
        repaint();
    }

    public static Font getDefaultFont() {
        // Application font derived at 13 points.
        return AppPaths.getFont().deriveFont(13f);
    }

    @Override
    public String getToolTipText(MouseEvent e) {

        String result = null;

        // The date panel is tested first, so its tooltip wins where the bounds overlap; outside
        // both, null means no tooltip is shown.
        if (datePanel.getBounds().contains(e.getPoint()))
            result = datePanel.getToolTipText(e);
        else if (chartPanel.getBounds().contains(e.getPoint()))
            result = chartPanel.getToolTipText(e);

        return result;
    }

}
