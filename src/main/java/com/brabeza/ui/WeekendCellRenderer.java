/*
 * Paints each timeline grid cell with one reused label. A selected cell always gets the selection
 * colour and nothing else. Otherwise, rows whose provider item is a Task get the highlight colour.
 * In view mode 0, cells on Saturday or Sunday, or holding a flagged PeriodCalculator, get the grey
 * weekend colour.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.util.Calendar;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.brabeza.Task;

/** Cells of the task usage grid (view 3): task rows highlighted, weekends shaded in the day view. */
public class WeekendCellRenderer extends DefaultTableCellRenderer {
    final TimelineTableModel model;
    private static final Color defaultBackground = Color.white;
    private static final Color weekendBackground = new Color(235, 235, 235);
    private static final Color selectedBackground = new Color(220, 220, 255);
    private static final Color highlightBackground = new Color(255, 252, 196);

    public WeekendCellRenderer(TimelineTableModel model) {
        this.model = model;
        setHorizontalAlignment(RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused,
            int row, int column) {
        // The superclass call sets text and colours from the value. Icon and tooltip are cleared
        // because the same component renders every cell.
        super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        setIcon(null);
        setToolTipText(null);
        if (selected) {
            setBackground(selectedBackground);
            return this;
        }
        setBackground(model.getProvider().getItem(row) instanceof Task ? highlightBackground : defaultBackground);
        TaggedItem tagged = (TaggedItem) model.getColumnDate(table.convertColumnIndexToModel(column));
        Calendar calendar = Calendar.getInstance();
        // The column tag must hold epoch milliseconds as decimal text, since it is parsed with
        // Long.parseLong.
        calendar.setTimeInMillis(Long.parseLong(tagged.tag.toString()));
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        boolean off = value instanceof PeriodCalculator && ((PeriodCalculator) value).isFlag();
        if (model.getViewMode() == 0 && (day == Calendar.SATURDAY || day == Calendar.SUNDAY || off)) {
            setBackground(weekendBackground);
            // Flagged cells are shaded and left blank, dropping the value's text.
            if (off) setText("");
        }
        return this;
    }
}
