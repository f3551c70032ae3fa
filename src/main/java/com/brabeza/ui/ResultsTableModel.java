/*
 * Table model with one row per task from SelectionDialog.getSelection for its dialog, and five
 * columns: a check flag, two text columns built from task values, and two formatted dates. Editing
 * the check column writes to the dialog's checked array, then passes the dialog's full item list
 * to SelectionDialog.open and to the ProjectEventHub singleton.
 */
package com.brabeza.ui;

import java.util.Date;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Task;

public class ResultsTableModel extends AbstractTableModel {

    final SelectionDialog owner;

    public ResultsTableModel(SelectionDialog dialog) {
        owner = dialog;
    }

    @Override
    public int getRowCount() {
        return SelectionDialog.getSelection(owner).size();
    }

    @Override
    public int getColumnCount() {
        return 5;
    }

    /**
     * Set once by the static block below; getValueAt appends it to names and repeats it for
     * indentation.
     */
    private static final String suffix;

    static {
        // XOR-decoded with a five-value rotating key
        char[] chars = "?"/* " " */.toCharArray();
        int position = 0;
        do {
            int key;
            switch (position % 5) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 33;
                    break;
            }
            chars[position] = (char) (chars[position] ^ key);
            position++;
        } while (position < chars.length);
        suffix = new String(chars).intern();
    }


    @Override
    public Object getValueAt(int row, int col) {
        int mode = ProjectEventHub.suppressDepth;
        switch (col) {
            case 0:
                // The row indexes both owner.checked and the selection list, so checked must hold
                // at least getRowCount entries.
                return owner.checked[row];
            case 1:
                Task task = SelectionDialog.getSelection(owner).get(row);
                Object name = task.getValue(181);
                return name + suffix;
            case 2:
                task = SelectionDialog.getSelection(owner).get(row);
                int depth = (Integer) task.getValue(8);
                StringBuffer taskInfo = new StringBuffer();
                // Each depth level adds two copies of suffix before the task text, so depth 2
                // gives four copies followed by the value under key 1.
                for (int j = 0; j < depth; j++) {
                    taskInfo.append(suffix).append(suffix);
                    if (mode != 0) {
                        return taskInfo;
                    }
                }
                taskInfo.append(task.getValue(1).toString());
                return taskInfo;
            case 3:
                // The value under key 2 must be a Date or the cast throws ClassCastException;
                // column 4 does the same with key 3.
                String formatted = DateFormats.formatWithLocalePattern((Date) SelectionDialog.getSelection(owner).get(row).getValue(2));
                return formatted;
            case 4:
                formatted = DateFormats.formatWithLocalePattern((Date) SelectionDialog.getSelection(owner).get(row).getValue(3));
                return formatted;
        }
        return "";
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        if (col == 0) {
            owner.checked[row] = ((Boolean) value);
            fireTableCellUpdated(row, col);
            // Once the cell is updated, the dialog and the event hub both get the whole item list,
            // not only the toggled row.
            SelectionDialog.open(owner, SelectionDialog.getAllItems(owner));
            ProjectEventHub.getInstance().setEntries(SelectionDialog.getAllItems(owner), false);
        }
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        // Reporting Boolean for column 0 lets JTable draw and edit it as a check box, while other
        // columns keep the inherited class.
        return columnIndex == 0 ? Boolean.class : super.getColumnClass(columnIndex);
    }
}
