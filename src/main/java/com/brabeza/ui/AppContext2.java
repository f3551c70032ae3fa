/*
 * Builds one page of the main window: a horizontal split of the task table and the Gantt chart,
 * which share one vertical scroll model so rows and bars stay level. The page's FilterInfo names
 * the page and supplies the table's columns. refresh(ItemSource) loads the records, rebuilds the
 * columns and then does a full refresh(boolean). Expand, collapse, selection and zoom follow the
 * same order: change the model, recompute the visible rows, then repaint or re-lay out. Header and
 * row mouse listeners open context menus, and copySelection puts the selected rows on the
 * clipboard as the table shows them.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import com.brabeza.Alignment;
import com.brabeza.CursorUtils;
import com.brabeza.FilterInfo;
import com.brabeza.ItemSource;
import com.brabeza.Task;

import net.sf.mpxj.ProjectProperties;

/**
 * A page of the main window (view 0): the task table of one view of the file
 * beside its Gantt chart, with the view's filter bar.
 */
public class AppContext2 implements ViewComponent, TableSource, Lifecycle, Indexed, ItemListener3, MouseHandler {
    public static int flag = 0;
    public static int mode = 0;
    public static int stateFlag = 0;
    public static int marker = 0;
    public static int controlFlag = 0;
    public static int modeFlag = 0;

    /**
     * Model column ids used only when the filter yields no column entry at all; each id goes
     * through model.getColumn in this order.
     */
    static final int[] DEFAULT_COLUMNS = { 0, 1, 4, 2, 3, 9, 6 };

    final FilterInfo filter;
    final ResultTable2 table;
    final LookupTable model;
    final TimelineZoom zoom;
    final GanttChartPanel chart;
    final CalendarRulerPanel ruler;
    final FilterToolBar filterBar;
    final JScrollPane tableScroll;
    final JScrollPane chartScroll;
    final JSplitPane splitPane;
    ProjectProperties settings = null;
    /**
     * Cleared once refresh(ItemSource) has rebuilt the columns from the filter; set from outside
     * through setColumnsChanged.
     */
    boolean columnsChanged = false;
    boolean active = true;

    /**
     * The table is built before the model, because the model is the table's own record model.
     */
    public AppContext2(FilterInfo filter) {
        this.filter = filter;
        zoom = new TimelineZoom(2);
        table = new ResultTable2(0);
        model = table.getRecordModel();
        chart = new GanttChartPanel(this);
        chart.init();
        ruler = new CalendarRulerPanel(this);
        filterBar = new FilterToolBar(filter.getName(), this, model);

        tableScroll = new JScrollPane();
        // The custom viewport is installed before setViewportView so that the table ends up inside
        // it; setting the viewport afterwards would replace the one holding the table.
        tableScroll.setViewport(new SafeViewport(this));
        tableScroll.setViewportView(table);
        chartScroll = new JScrollPane(chart);
        chartScroll.setColumnHeaderView(ruler);
        // Both panes share the table's vertical BoundedRangeModel, so scrolling either one moves
        // both and each bar stays beside its row.
        chartScroll.getVerticalScrollBar().setModel(tableScroll.getVerticalScrollBar().getModel());
        chartScroll.getHorizontalScrollBar().addAdjustmentListener(new ScrollChangeListener(this));
        tableScroll.getVerticalScrollBar().addAdjustmentListener(new ScrollChangeListener(this));

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tableScroll, chartScroll);
        // Of any extra width, 40% goes to the table and 60% to the chart.
        splitPane.setResizeWeight(0.4);
        splitPane.setOneTouchExpandable(true);

        // Both press and release are forwarded because platforms raise the popup trigger on
        // different events; showHeaderPopup filters with isPopupTrigger.
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showHeaderPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                showHeaderPopup(e);
            }
        });
        MouseAdapter rowPopup = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showRowPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                showRowPopup(e);
            }
        };
        table.addMouseListener(rowPopup);
        // One handler serves clicks and drags; this page's handleClick, handleRelease and
        // handleDrag answer true.
        TableMouseHandler handler = new TableMouseHandler(this);
        table.addMouseListener(handler);
        table.addMouseMotionListener(handler);
        table.setTransferHandler(null); // Ctrl+C reaches Edit > Copy (copySelection), not the table's raw values
    }

    public LookupTable getPanel() {
        return model;
    }

    public ResultTable2 getTree() {
        return table;
    }

    /** A click on a task's link cell shows the task's details. */
    public void setTarget(Task task) {
        SPVFrame.switchView(5, new TargetIndexPair(new TaskValueHolder(task), 0));
    }

    public boolean handleClick(MouseEvent e) {
        return true;
    }

    public boolean handleRelease(MouseEvent e) {
        return true;
    }

    public boolean handleDrag(MouseEvent e) {
        return true;
    }

    /** A click on a task's row; expanded when its summary icon changed the rows shown: the table and chart follow. */
    public void setExpanded(Integer taskId, boolean expanded) {
        applyRefresh(expanded);
    }

    void showHeaderPopup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        // columnAtPoint gives -1 past the last column; insert then uses position 0, and hide is
        // offered only for a real column.
        int column = table.columnAtPoint(e.getPoint());
        JPopupMenu popup = new JPopupMenu();
        popup.add(new ColumnMoveAction(this, LocaleStrings.getLocalized("page.column.insert"), Math.max(column, 0)));
        if (column >= 0) {
            // The model index, not the view index, identifies the column, so hiding still works
            // after the user drags columns around.
            int id = table.getColumnModel().getColumn(column).getModelIndex();
            popup.add(new RemoveColumnAction(this, LocaleStrings.getLocalized("page.column.hide"), id));
        }
        popup.show(e.getComponent(), e.getX(), e.getY());
    }

    void showRowPopup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        // A click below the last row gives -1 and opens no menu.
        int row = table.rowAtPoint(e.getPoint());
        if (row < 0) {
            return;
        }
        // The right-clicked row is selected first, so the menu acts on the row the user sees
        // selected; model column 1 is converted to its view position.
        table.changeSelection(row, table.convertColumnIndexToView(1), false, false);
        // Null is possible here; in that case the row is selected but no menu appears.
        Task task = model.getRowAtVisible(row);
        if (task != null) {
            JPopupMenu popup = new JPopupMenu();
            popup.add(new AnnotationAction(this, LocaleStrings.getLocalized("page.annotate"), task, com.brabeza.spv.data.shadowData.AnnotationsUtils.getFirstAnnotation(task.getItem().getUniqueID().intValue())));
            popup.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    public String getName() {
        return filter.getName();
    }

    public JComponent getComponent() {
        return splitPane;
    }

    public int getTabIndex() {
        return 0;
    }

    public FilterInfo getNodeFilter() {
        return filter;
    }

    public FilterInfo getFilter() {
        return filter;
    }

    public FilterInfo getFilterInfo() {
        return filter;
    }

    public FilterToolBar getFilterBar() {
        return filterBar;
    }

    public void applyState(boolean offWeb, FilterToolBar bar) {
        table.refreshCells(true, bar, offWeb);
        model.refreshVisibleRows();
        refresh(true);
    }

    public void refresh(ItemSource document) throws OutOfMemoryError, Exception {
        // Records are loaded before the columns are rebuilt, because the fallback columns come
        // from the model.
        model.loadRecordsAndNotify(document, false, filterBar);
        table.clearColumns();
        // Filter entries are added in index order and empty slots are skipped. For example,
        // entries only at 0 and 3 give two columns, in that order.
        for (int i = 0; i < 230; i++) {
            CursorUtils entry = filter.getEntry(i);
            if (entry != null) {
                table.addColumnDef(entry);
            }
        }
        // No column came from the filter, so the fixed default set is used.
        if (table.getColumnCount() == 0) {
            for (int id : DEFAULT_COLUMNS) {
                table.addColumnDef(model.getColumn(id));
            }
        }
        columnsChanged = false;
        chart.reloadStyles();
        refresh(true);
    }

    public static void refresh(AppContext2 page) {
        page.refresh(true);
    }

    /** Repaints the chart; a full refresh also lays out the time axis, the ruler and the table again. */
    public void refresh(boolean full) {
        // A full refresh marks the chart dirty and re-lays out the table, chart and ruler; a plain
        // refresh only repaints the chart.
        if (full) {
            chart.setDirty(true);
            table.revalidate();
            table.repaint();
            chart.revalidate();
            ruler.refresh();
        }
        chart.repaint();
    }

    public AppContext2 getView() {
        return this;
    }

    public AppContext2 getDataSource() {
        return this;
    }

    public void reset() {
        table.clearSelection();
        // Because the chart shares this scroll model, the chart also returns to the top.
        tableScroll.getVerticalScrollBar().setValue(0);
    }

    public boolean contains(Task task) {
        return model.indexOfId(task.getId()) > -1;
    }

    public void selectItem(Integer key, boolean scroll) {
        // The lookup has two steps: task id to model row, then model row to visible row. A task
        // hidden under a collapsed parent gives -1 at the second step and is not selected.
        int row = model.indexOfId(key);
        if (row < 0) {
            return;
        }
        int visible = model.indexOfVisibleRow(row);
        if (visible < 0) {
            return;
        }
        // With scroll false the toggle flag is true, so JTable flips that row's selection. With
        // scroll true the row becomes the only selection, and the chart scrolls to the task.
        table.changeSelection(visible, table.convertColumnIndexToView(1), !scroll, false);
        if (scroll) {
            chart.scrollToTask(key);
        }
    }

    public void selectTask(Integer key, boolean scroll) {
        selectItem(key, scroll);
    }

    public void onTask(Task task) {
        if (task != null) {
            selectItem(task.getId(), true);
        }
    }

    public void setSettings(ProjectProperties settings) {
        this.settings = settings;
    }

    /** Expands every summary task of the page. */
    public void expand() {
        // With no document loaded, nothing changes.
        if (SPVFrame.getDocument() == null) {
            return;
        }
        // The model is changed first, then the visible rows are recomputed, then everything is
        // laid out; delete and applyRefresh keep the same order.
        model.selectAll();
        model.refreshVisibleRows();
        refresh(true);
    }

    /** Collapses the page to its top-level tasks. */
    public void delete() {
        if (SPVFrame.getDocument() == null) {
            return;
        }
        model.deselectAll();
        model.refreshVisibleRows();
        refresh(true);
    }

    public void activate() {
        // Each activation therefore shows the page fully expanded.
        expand();
    }

    public Component getFocusTarget() {
        return table;
    }

    public void setEnabledState(boolean enabled) {
        // Enabling leaves the selection as it was; only disabling clears it.
        if (!enabled) {
            table.clearSelection();
        }
    }

    public void applyRefresh(boolean full) {
        model.refreshVisibleRows();
        refresh(full);
    }

    public JTable getTable() {
        return table;
    }

    public LookupTable getLookupTable() {
        return model;
    }

    public LookupTable getTableModel() {
        return model;
    }

    public LookupTable getTaskModel() {
        return model;
    }

    public TimelineZoom getTimelineZoom() {
        return zoom;
    }

    public void setActive(boolean active) {
        this.active = active;
        // The filter bar follows the page's active state.
        filterBar.setEnabled(active);
    }

    public AppContext2 getSelectedPanel() {
        return this;
    }

    /** Scrolls the selected row back into sight. */
    public void selectCurrent() {
        int row = table.getSelectedRow();
        if (row >= 0) {
            // The first column's cell rectangle, gaps included, is enough to bring the row into
            // view.
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
        }
    }

    public JComponent getContentPanel() {
        return splitPane;
    }

    public boolean hasExtraComponent() {
        return true;
    }

    public JPanel getHeaderPanel() {
        return ruler;
    }

    public GanttChartPanel getExtraComponent() {
        return chart;
    }

    public void setColumnsChanged(boolean changed) {
        columnsChanged = changed;
    }

    public CursorUtils getHeader(int column) {
        return filter.getEntry(column);
    }

    public static AppContext2 getHeaderMap(AppContext2 page) {
        return page;
    }

    public static FilterInfo getContext(AppContext2 page) {
        return page.filter;
    }

    public static CursorUtils getContextFor(AppContext2 page, int index) {
        CursorUtils entry = page.filter.getEntry(index);
        // Callers never get null: an index without an entry gets a right-aligned default of width
        // 60.
        return entry != null ? entry : new CursorUtils(index, Alignment.RIGHT, 60);
    }

    /** Copies the selected rows as the table shows them, a tab between cells. */
    public void copySelection() {
        StringBuffer buffer = new StringBuffer();
        for (int row : table.getSelectedRows()) {
            for (int col = 0; col < table.getColumnCount(); col++) {
                // Going through prepareRenderer copies each cell's displayed, formatted text. A
                // renderer that is not a JLabel, such as a check box, yields an empty cell.
                Component shown = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
                // Two selected rows with cells a, b, c give the text "a\tb\tc\n" twice; the
                // columns follow the view's order.
                buffer.append(col > 0 ? "\t" : "").append(shown instanceof JLabel ? ((JLabel) shown).getText() : "");
            }
            buffer.append("\n");
        }
        StringSelection transferable = new StringSelection(buffer.toString());
        // The selection also serves as its own clipboard owner.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, transferable);
    }

    public void selectAll() {
        table.selectAll();
    }

    public void start() {
    }

    public void stop() {
    }

    public int getZoomLevel() {
        return zoom.getScaleLevel();
    }

    public void setZoomLevel(int level) {
        zoom.setScaleLevel(level);
        // A new scale changes the time axis, so a full refresh is needed, not just a repaint.
        refresh(true);
    }

    public void zoom(boolean zoomIn) {
        if (!zoomIn) {
            zoom.zoomOut();
        } else {
            zoom.zoomIn();
        }
        refresh(true);
    }
}
