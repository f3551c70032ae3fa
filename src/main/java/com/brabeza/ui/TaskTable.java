/*
 * JTable over the tasks of an ItemSource, backed by the inner Model, which reads the shared rows
 * vector and maps each column index to a field id in FIELDS. Columns are not created from the
 * model: setup must be called to add them, with WIDTHS and a single shared Renderer, and it sums
 * their widths into the static width. load stores the source and reload refills rows from it;
 * refresh then fires a data change and repaints.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import com.brabeza.ColumnInfo2;
import com.brabeza.ItemSource;
import com.brabeza.Task;

/** The detail tab (view 4): every task of the file with twelve of its fields. */
public class TaskTable extends JTable {
    /** Field ids shown, in order: ID, Name, Duration, Start, Finish, % Complete, Work, Resource Names,
     *  Outline Number, WBS, Critical, Notes. */
    static final int[] FIELDS = { 0, 1, 4, 2, 3, 5, 183, 6, 10, 182, 189, 184 };
    /**
     * Pixel widths, paired by index with FIELDS; setup reads WIDTHS[i] for every field, so both
     * arrays must be the same length.
     */
    static final int[] WIDTHS = { 40, 220, 70, 90, 90, 70, 70, 150, 70, 70, 60, 200 };
    /**
     * Total of WIDTHS after setup, here 40+220+70+90+90+70+70+150+70+70+60+200 = 1200; it is
     * static, so every TaskTable shares it.
     */
    public static int width = 0;

    private ItemSource source = null;
    private final Vector<Task> rows = new Vector<Task>();
    private final Model model = new Model();

    public TaskTable() {
        // Must be set before setModel, or installing the model would build default columns.
        setAutoCreateColumnsFromModel(false);
        setModel(model);
    }

    /** Lays out the columns. */
    public void setup() {
        setAutoCreateColumnsFromModel(false);
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setRowHeight(19);
        setGridColor(AppPaths.lightBackground);
        setCellSelectionEnabled(true);
        Renderer renderer = new Renderer();
        // Reset before summing, so the total reflects only the widths added in this call.
        width = 0;
        for (int i = 0; i < FIELDS.length; i++) {
            // Model index i ties the view column to Model column i, and so to FIELDS[i]; no cell
            // editor is given.
            TableColumn column = new TableColumn(i, WIDTHS[i], renderer, null);
            column.setHeaderValue(model.getColumnName(i));
            addColumn(column);
            width += WIDTHS[i];
        }
    }

    public void load(ItemSource itemSource) {
        source = itemSource;
        reload();
    }

    /** Reads the tasks again from the file. */
    public void reload() {
        rows.clear();
        if (null != source && null != source.getTasks()) {
            for (Object o : source.getTasks()) {
                Task task = (Task) o;
                // Tasks with a null value in field 1 are left out of the table.
                if (null != task.getValue(1)) rows.add(task);
            }
        }
        refresh();
    }

    /** Redraws the values. */
    public void refresh() {
        // Only the data is reported as changed, not the structure, so the columns added by setup
        // stay in place.
        model.fireTableDataChanged();
        revalidate();
        repaint();
    }

    class Model extends AbstractTableModel {
        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return FIELDS.length;
        }

        @Override
        public String getColumnName(int col) {
            // Headers come from ColumnInfo2 for the field id; an unknown id gives an empty header.
            ColumnInfo2 info = ColumnInfo2.forColumn(FIELDS[col]);
            return null == info ? "" : info.getName();
        }

        @Override
        public Object getValueAt(int row, int col) {
            return rows.get(row).getValue(FIELDS[col]);
        }
    }

    static class Renderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus,
                int row, int column) {
            // The default renderer sets colours and text first; dates and booleans then have their
            // text replaced.
            super.getTableCellRendererComponent(table, value, selected, focus, row, column);
            if (value instanceof Date) {
                // A new formatter is made for each cell, so a changed date-format setting takes
                // effect on the next repaint.
                setText(new SimpleDateFormat(Settings.getDateFormat()).format((Date) value));
            } else if (value instanceof Boolean) {
                setText(((Boolean) value).booleanValue() ? LookupTable.trueText : LookupTable.falseText);
            }
            // Strings are left-aligned; everything else, including null, dates and numbers, is
            // right-aligned.
            setHorizontalAlignment(value instanceof String ? LEFT : RIGHT);
            return this;
        }
    }
}
