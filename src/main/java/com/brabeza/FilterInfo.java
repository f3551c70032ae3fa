/*
 * Describes one page of the document: its name, its filter as a filter string, its table columns
 * and its cell styles. The public constructor makes a built-in page with no view, no filter and
 * the default styles. The other constructor reads an MPXJ Gantt view once and keeps its bar
 * styles, its columns (in an array indexed by field id) and its font styles. It also turns the
 * view's default filter into ListEntry entries with expressionOf and addEntry, and gives up with
 * "" when any part cannot be expressed. init replaces the shared default styles, so only pages
 * built after it see the new font family.
 */
package com.brabeza;

import java.awt.Color;
import java.util.LinkedList;

import java.time.LocalDateTime;

import net.sf.mpxj.Column;
import net.sf.mpxj.FieldType;
import net.sf.mpxj.Filter;
import net.sf.mpxj.GenericCriteria;
import net.sf.mpxj.Table;
import net.sf.mpxj.TaskField;
import net.sf.mpxj.TestOperator;
import net.sf.mpxj.mpp.FontStyle;
import net.sf.mpxj.mpp.GanttChartView;
import net.sf.mpxj.mpp.TableFontStyle;

/**
 * A view of the document (a page): name, filter expression, table columns and styles.
 */
public class FilterInfo {
    /**
     * Font family used for the default styles until init finds the application's family.
     */
    private static final String DEFAULT_FONT = "Arial";
    private static final int DEFAULT_SIZE = 8;

    /**
     * Mutable on purpose: init swaps in new instances, while pages built earlier keep the
     * references they copied.
     */
    public static TaskStyle TASK_DEFAULT = new TaskStyle(DEFAULT_FONT, DEFAULT_SIZE, false, false, false, Color.BLACK, null);
    public static TaskStyle SUMMARY_DEFAULT = new TaskStyle(DEFAULT_FONT, DEFAULT_SIZE, true, false, false, Color.BLACK, null);

    private final String name;
    private final boolean shownInToolbar;
    private final boolean shownInMenu;
    private final GanttChartView view;
    private final String expression;
    private final StyleSheet styleSheet;
    /**
     * Indexed by ColumnInfo2 field id. A slot stays null when the view's table lacks that field,
     * and that null is what getEntry returns.
     */
    private final CursorUtils[] entries = new CursorUtils[ColumnInfo2.COUNT];
    private final TaskStyle taskStyle;
    private final TaskStyle summaryStyle;
    private final TaskStyle markedStyle;
    private final TaskStyle milestoneStyle;
    private final TaskStyle criticalStyle;

    /** A built-in page without a view of the file. */
    public FilterInfo(String name, boolean shownInToolbar, boolean shownInMenu) {
        this.name = name;
        this.shownInToolbar = shownInToolbar;
        this.shownInMenu = shownInMenu;
        this.view = null;
        // An empty expression makes isActive false, so a built-in page shows every task.
        this.expression = "";
        this.styleSheet = null;
        taskStyle = TASK_DEFAULT;
        summaryStyle = SUMMARY_DEFAULT;
        markedStyle = TASK_DEFAULT;
        milestoneStyle = TASK_DEFAULT;
        criticalStyle = TASK_DEFAULT;
    }

    /** A Gantt view of the file. */
    FilterInfo(GanttChartView view, ItemSource document) {
        this.name = view.getName();
        this.view = view;
        // Both visibility flags are read from the view's show-in-menu setting.
        this.shownInToolbar = view.getShowInMenu();
        this.shownInMenu = view.getShowInMenu();
        this.styleSheet = new StyleSheet(view.getBarStyles(), view.getBarStyleExceptions());
        this.expression = expressionOf(view);
        Table table = view.getTable();
        if (table != null) {
            for (Column column : table.getColumns()) {
                FieldType field = column.getFieldType();
                // Non-task fields and task fields unknown to ColumnInfo2 get -1 and are skipped.
                int id = field instanceof TaskField ? ColumnInfo2.idOf((TaskField) field) : -1;
                // When a table shows the same field twice, only its first column is kept.
                if (id >= 0 && entries[id] == null) {
                    entries[id] = new CursorUtils(id, alignment(column.getAlignData()), column.getWidth() * 7,
                            column.getTitle());
                }
            }
        }
        // Fallback chain: the non-critical task font, else the row-and-column font, else
        // TASK_DEFAULT. taskStyle must be assigned before the next three lines, because marked,
        // milestone and critical styles fall back to it rather than to TASK_DEFAULT.
        taskStyle = TaskStyle.of(first(view.getNonCriticalTasksFontStyle(), view.getRowAndColumnFontStyle()), TASK_DEFAULT);
        summaryStyle = TaskStyle.of(view.getSummaryTasksFontStyle(), SUMMARY_DEFAULT);
        markedStyle = TaskStyle.of(view.getMarkedTasksFontStyle(), taskStyle);
        milestoneStyle = TaskStyle.of(view.getMilestoneTasksFontStyle(), taskStyle);
        criticalStyle = TaskStyle.of(view.getCriticalTasksFontStyle(), taskStyle);
    }

    /** The view's filter as a filter string (ListEntry), or "" for all tasks or a filter it can't express. */
    private static String expressionOf(GanttChartView view) {
        Filter filter;
        try {
            // If reading the default filter throws, the page is treated as unfiltered rather than
            // failing to build.
            filter = view.getDefaultFilter();
        } catch (RuntimeException e) {
            return "";
        }
        if (filter == null || !filter.isTaskFilter() || filter.getCriteria() == null) {
            return "";
        }
        LinkedList<ListEntry> entries = new LinkedList<ListEntry>();
        GenericCriteria criteria = filter.getCriteria();
        TestOperator operator = criteria.getOperator();
        // Only a flat filter is taken. With a top AND, each child gets and=true; with a top OR,
        // and=false. A nested group such as A AND (B OR C) reaches addEntry with operator OR,
        // which returns false and drops the whole filter to "".
        if (operator == TestOperator.AND || operator == TestOperator.OR) {
            for (GenericCriteria child : criteria.getCriteriaList()) {
                if (!addEntry(child, operator == TestOperator.AND, entries)) {
                    return "";
                }
            }
        } else if (!addEntry(criteria, true, entries)) {
            return "";
        }
        // An empty entry list would mean no rule, so it yields "" (all tasks) instead of an empty
        // filter string.
        return entries.isEmpty() ? "" : ListEntry.toFilterString(entries);
    }

    private static boolean addEntry(GenericCriteria criteria, boolean and, LinkedList<ListEntry> entries) {
        FieldType field = criteria.getLeftValue();
        TestOperator operator = criteria.getOperator();
        // A criterion is refused unless its left side is a task field and its operator is a plain
        // comparison.
        if (!(field instanceof TaskField) || operator == null || operator == TestOperator.AND
                || operator == TestOperator.OR) {
            return false;
        }
        int id = ColumnInfo2.idOf((TaskField) field);
        if (id < 0) {
            return false;
        }
        Object[] values = new Object[2];
        // Both operand slots are read even for one-value operators; a null operand is kept as
        // null.
        for (int i = 0; i < 2; i++) {
            Object value = criteria.getValue(i);
            // MPXJ's LocalDateTime values are converted to java.util.Date before the type check,
            // so date criteria survive.
            if (value instanceof LocalDateTime) {
                value = ItemSource.toDate((LocalDateTime) value);
            }
            // Any operand that is not a String, Number, Boolean or Date, such as a field
            // reference, makes the filter inexpressible.
            if (value != null && !(value instanceof String || value instanceof Number
                    || value instanceof Boolean || value instanceof java.util.Date)) {
                return false;
            }
            values[i] = value;
        }
        entries.add(new ListEntry(id, operator, values[0], values[1], and));
        return true;
    }

    private static FontStyle first(FontStyle a, FontStyle b) {
        return a != null ? a : b;
    }

    /**
     * Any alignment code other than left or center, including unknown ones, maps to RIGHT.
     */
    private static Alignment alignment(int align) {
        if (align == Column.ALIGN_LEFT) {
            return Alignment.LEFT;
        }
        if (align == Column.ALIGN_CENTER) {
            return Alignment.CENTER;
        }
        return Alignment.RIGHT;
    }

    /** Sets the default cell styles in the font family the application uses. */
    public static void init() {
        // init must run before views are built; pages made earlier keep the Arial defaults.
        String family = ItemSource.getFontFamily() != null ? ItemSource.getFontFamily() : DEFAULT_FONT;
        TASK_DEFAULT = new TaskStyle(family, DEFAULT_SIZE, false, false, false, Color.BLACK, null);
        SUMMARY_DEFAULT = new TaskStyle(family, DEFAULT_SIZE, true, false, false, Color.BLACK, null);
    }

    public String getName() {
        return name;
    }

    /** The title printed above the page. */
    public String getTitle() {
        return name;
    }

    /** Whether the page filters the tasks. */
    public boolean isActive() {
        return !getExpression().isEmpty();
    }

    /** The filter of the page: a filter string of the view's filter, or empty for all tasks. */
    public String getExpression() {
        return expression;
    }

    /** The task ids the expression lists (none for a filter string). */
    public LinkedList<Integer> getExpressionParts() {
        LinkedList<Integer> parts = new LinkedList<Integer>();
        // A real filter string has no task ids, so the list stays empty.
        if (ListEntry.isValidFilter(expression)) {
            return parts;
        }
        // Splits on commas and skips what is not an integer. For example, "3, x,7" gives [3, 7],
        // and "" gives an empty list.
        for (String part : getExpression().split(",")) {
            try {
                parts.add(Integer.valueOf(part.trim()));
            } catch (NumberFormatException e) {
                // not an id
            }
        }
        return parts;
    }

    public boolean isShownInToolbar() {
        return shownInToolbar;
    }

    public boolean isShownInMenu() {
        return shownInMenu;
    }

    /** Lines per table row. */
    public int getLevel() {
        return 1;
    }

    /** The view's column for a field id, or null when its table lacks the field. */
    public CursorUtils getEntry(int id) {
        // Out-of-range ids return null instead of throwing, the same as a field the table lacks.
        return id >= 0 && id < entries.length ? entries[id] : null;
    }

    /** The view's bar styles, or null for a page without a view. */
    public StyleSheet getStyleSheet() {
        return styleSheet;
    }

    /** The font style the file sets for one cell (field id, task unique id), or null. */
    public TaskStyle getStyle(int column, Integer uniqueId) {
        // A built-in page has no view, so it never has per-cell styles.
        if (view == null || uniqueId == null || view.getTableFontStyles() == null) {
            return null;
        }
        TaskField field = ColumnInfo2.forColumn(column).getField();
        // The first entry in file order wins. An entry with no field type styles the whole row;
        // otherwise it must name this column's field. Unset parts of the style fall back to the
        // page's task style.
        for (TableFontStyle style : view.getTableFontStyles()) {
            if (style.getRowUniqueID() == uniqueId.intValue()
                    && (style.getFieldType() == null || style.getFieldType() == field)) {
                return TaskStyle.of(style, taskStyle);
            }
        }
        return null;
    }

    public TaskStyle getTaskStyle() {
        return taskStyle;
    }

    public TaskStyle getSummaryStyle() {
        return summaryStyle;
    }

    public TaskStyle getMarkedStyle() {
        return markedStyle;
    }

    /** The style of milestones. */
    public TaskStyle getCriticalStyle() {
        return milestoneStyle;
    }

    /** The style of critical tasks. */
    public TaskStyle getAlternateStyle() {
        return criticalStyle;
    }

    @Override
    public String toString() {
        return name;
    }
}
