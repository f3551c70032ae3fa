/*
 * Table model that lists the successors of one task, three values per row. load empties the rows
 * and looks up each successor id through SPVFrame's document. For each task it finds, it stores
 * field 0, field 1 and the id, then notifies listeners. The two column headers are decoded once
 * when the class loads. Only two columns are reported, so the id in each row's third slot is not
 * shown but can be read with getValueAt(row, 2).
 */
package com.brabeza.ui;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Task;

public class ItemTableModel extends AbstractTableModel {

    /**
     * Headers are in reverse table order: entry 1 is column 0.
     */
    private String[] columnNames = {stringTable[1], stringTable[0]};
    private Vector<Vector> rows = null;

    private static final String[] stringTable;

    static {
        String[] table = new String[2];
        table[0] = decode("@f?-#Zf!#"/* Task Name */);
        table[1] = decode("]C"/* ID */);
        stringTable = table;
    }

    // Strings are stored XOR-encoded and decoded once when the class is loaded.
    private static String decode(String encoded) {
        // Each char is XORed with a key that repeats every five positions; the do-while touches
        // chars[0] before checking the length, so the input must not be empty.
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            chars[i] ^= key(i);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    /**
     * The key depends only on the position mod 5; for example, index 7 gives 7 % 5 = 2, so 76.
     */
    private static char key(int index) {
        switch (index % 5) {
            case 0:
                return 20;
            case 1:
                return 7;
            case 2:
                return 76;
            case 3:
                return 70;
            default:
                return 3;
        }
    }

	public ItemTableModel(ModelEventHandler handler) {
        this.addTableModelListener(handler);
        rows = new Vector<Vector>();
    }

	@Override
	public int getColumnCount() {
        return columnNames.length;
    }

	@Override
	public int getRowCount() {
        return rows.size();
    }

	@Override
	public String getColumnName(int col) {
        return columnNames[col];
    }

	@Override
	public Object getValueAt(int row, int col) {
        return ((Vector)rows.elementAt(row)).elementAt(col);
    }

	@Override
	public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    public void load(Task task) {
        // Clearing first means a null task or a task with no successors still leaves an empty
        // table, and listeners are still notified.
        clearRows();
        // load fields numbers - fetch item details - build vectors
        if (null != task) {
            LinkedList nl = (LinkedList)task.getSuccessorIds();
            if (nl != null) {
                for (Iterator iterator = nl.iterator(); iterator.hasNext();) {
                    Integer value = (Integer)iterator.next();
                    // Ids with no matching task are skipped, so there can be fewer rows than
                    // successor ids.
                    Task found = (Task)SPVFrame.getDocument().findTask(value);
                    if (ModelEventHandler.debug) return;
                    if (found != null) {
                        Vector<Object> row = new Vector<Object>();
                        row.add(found.getField(0));
                        row.add(found.getField(1));
                        row.add(value);
                        rows.add(row);
                    }
                }
            }
        }
        fireTableDataChanged();
    }

    void clearRows() {
        rows.clear();
    }
}
