package com.brabeza.ui;

import com.brabeza.Dependency;
import com.brabeza.DependencyBucket;
import com.brabeza.Task;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class EventTableModel extends AbstractTableModel {

    private static final java.lang.String[] strings;

    static {
        String[] encoded = {"rX4u(\\\u001c.svgE;n/"/* Finish-to-Start */, "gE;n/\u0019E51\u001d]_3o3"/* Start-to-Finish */, "rX4u(\\\u001c.svrX4u(\\"/* Finish-to-Finish */, "gE;n/\u0019E51\u0008@P(h"/* Start-to-Start */, "`P)w{zP7y"/* Task Name */, "}u"/* ID */, "`H*y"/* Type */};
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
    }

    // XORs every character with a five-value repeating key.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 49;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 28;
                    break;
                default:
                    key = 91;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private String[] columnNames = {strings[5], strings[4], strings[6]};
    private Vector<Vector> rows = null;

    public EventTableModel(ModelEventHandler handler) {
        super();

        boolean flag = ModelEventHandler.flowFlag;

        addTableModelListener(handler);

        rows = new Vector<Vector>();

        if (SPVFrame.flowCounter != 0) {
            ModelEventHandler.flowFlag = !flag;
        }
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
        return rows.elementAt(row).elementAt(col);
    }

    @Override
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    public void loadRows(Task task) {
        boolean flag = ModelEventHandler.flowFlag;

        clearRows();

        if (null == task) {
            fireTableDataChanged();
            return;
        }

        DependencyBucket bucket =
                (DependencyBucket) task.getValue(9);

        if (null == bucket) {
            fireTableDataChanged();
            return;
        }

        Iterator iterator = bucket.getDependencies().iterator();

        while (iterator.hasNext()) {
            Dependency d = (Dependency) iterator.next();

            if (flag)
                return;

            if (!d.getTask().getProperty(189).equals(Boolean.TRUE))
                continue;

            Integer sourceId = d.getSourceId();

            Vector row = new Vector();

            row.add(sourceId);

            LookupTable model =
                    SPVFrame.getCurrentPage().getTableModel();
            int recordRow =
                    model.indexOfId(d.getTargetId());

            if (recordRow > -1) {
                Task otherTask = model.getRow(recordRow);
                row.add(otherTask.getValue(1));
                if (d.getType() == Dependency.START_START)
                    row.add(strings[3]);
                else if (d.getType() == Dependency.FINISH_FINISH)
                    row.add(strings[2]);
                else if (d.getType() == Dependency.START_FINISH)
                    row.add(strings[1]);
                else {
                    row.add(strings[0]);
                }
                row.add(d.getTargetId());

                rows.add(row);
            }

        }

        fireTableDataChanged();
    }

    void clearRows() {

        rows.clear();

    }

}
