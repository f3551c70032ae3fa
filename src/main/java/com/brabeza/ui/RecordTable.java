/*
 * Shows the rows of an ItemTableModel2 in a table that selects single cells or blocks. The
 * constructor builds one column per ColumnSpec of the model, all sharing one
 * TreeTableCellRenderer. A click on the icon in model column 1 toggles a task's child rows through
 * the model. Releasing the mouse clears the owner's result table, and the copy method puts the
 * selected block on the clipboard as tab-separated text.
 */
package com.brabeza.ui;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import com.brabeza.Task;

/** Task usage (view 3), left side: tasks with their assignments, expanded and collapsed by the icon. */
public class RecordTable extends JTable {
    final DualTablePanel owner;
    final ItemTableModel2 model;

    public RecordTable(DualTablePanel owner) {
        this.owner = owner;
        model = new ItemTableModel2(this);
        // Must come before setModel, so that setModel builds no default columns beside those added
        // in the loop below.
        setAutoCreateColumnsFromModel(false);
        setModel(model);
        setRowHeight(19);
        setGridColor(AppPaths.lightBackground);
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        getTableHeader().setReorderingAllowed(false);
        TreeTableCellRenderer renderer = new TreeTableCellRenderer(model);
        for (int i = 0; i < model.getColumnCount(); i++) {
            ColumnSpec spec = model.getColumn(i);
            // The spec's index ties this view column to a model column; its key serves as both
            // header value and identifier.
            TableColumn column = new TableColumn(spec.index, spec.width, renderer, null);
            column.setHeaderRenderer(SPVFrame.instance.getDefaultRenderer());
            column.setHeaderValue(spec.key);
            column.setIdentifier(spec.key);
            addColumn(column);
        }
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                iconClicked(e.getPoint());
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Leaves a selection on only one of the two tables.
                owner.getResultTable().clearSelection();
            }
        });
    }

    /** A click on the expand/collapse icon of a summary task toggles its rows. */
    void iconClicked(Point p) {
        int row = rowAtPoint(p);
        int col = columnAtPoint(p);
        if (row < 0 || col < 0 || convertColumnIndexToModel(col) != 1) return;
        int status = model.getStatus(row);
        // Only rows with status 0 or 1 draw an icon; other rows ignore the click.
        if (status != 0 && status != 1) return;
        Rectangle cell = getCellRect(row, col, false);
        // The icon is indented 15 pixels per level, and its hit area is the icon width plus 2
        // pixels. For example, at level 2 with cell.x 100 and a 16-pixel icon, clicks with x from
        // 130 to 148 count.
        int left = cell.x + model.getLevel(row) * 15;
        if (p.x >= left && p.x <= left + TreeTableCellRenderer.closedIcon.getIconWidth() + 2) {
            model.applyFilter(((Task) model.getItem(row)).getId());
        }
    }

    public void clearSelectionAndRefresh() {
        clearSelection();
        revalidate();
        repaint();
        owner.refreshResultTable();
    }

    public void copySelectionToClipboard() {
        int colCount = getSelectedColumnCount();
        int rowCount = getSelectedRowCount();
        int[] rows = getSelectedRows();
        int[] cols = getSelectedColumns();
        // The selection must be one rectangle. For example, rows {2,3,5} give count 3 but a span
        // of 5-2=3, not 2, so the copy is refused.
        boolean contig = rowCount > 0 && colCount > 0 && rowCount - 1 == rows[rows.length - 1] - rows[0]
                && rowCount == rows.length && colCount - 1 == cols[cols.length - 1] - cols[0] && colCount == cols.length;
        if (!contig) {
            Messages.showMessage(20, errorMessage);
            return;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < colCount; j++) {
                Object value = model.getValueAt(rows[i], convertColumnIndexToModel(cols[j]));
                // Dates use the pattern from the settings, and null cells stay empty. Columns are
                // split by tabs, and every row ends with a newline.
                if (value instanceof Date) value = new SimpleDateFormat(Settings.getDateFormat()).format((Date) value);
                if (value != null) buffer.append(value);
                if (j < colCount - 1) buffer.append("\t");
            }
            buffer.append("\n");
        }
        StringSelection selection = new StringSelection(buffer.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    /**
     * Looked up once, when the class loads.
     */
    private static final String errorMessage = LocaleStrings.getLocalized("message.copy.block");
}
