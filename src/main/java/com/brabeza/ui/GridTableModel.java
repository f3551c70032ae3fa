package com.brabeza.ui;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.ClassPath;
import com.brabeza.ItemSource;
import com.brabeza.Task;

/** Resource usage (view 2), left side: resources, each followed by its assignments when expanded. */
public class GridTableModel extends AbstractTableModel {
    /**
     * Only the fields below are read by this class; these four statics are public and never read
     * here.
     */
    public static int flag = 0;
    public static int debugLevel = 0;
    public static int modeFlag = 0;
    public static int mode = 0;

    final ResultTable3 owner;
    private final Vector<ConfigFlag> columns = ResultTableModel.createColumns();
    private final Vector<ResourceGroup> groups = new Vector<ResourceGroup>();
    private final HashMap<Integer, ResourceGroup> byId = new HashMap<Integer, ResourceGroup>();
    private final Vector<Object> rows = new Vector<Object>();
    private Vector shown = null;
    private int selectedRow = -1;

    /**
     * The owner is kept for callers of this model.
     */
    public GridTableModel(ResultTable3 owner) {
        this.owner = owner;
    }

    /** Groups the document's assignments by resource, then shows the resources in ids (null: all). */
    public void load(ItemSource source, Vector ids) {
        groups.clear();
        byId.clear();
        if (null != source && null != source.getResources()) {
            for (Object o : source.getResources()) {
                Account account = (Account) o;
                ResourceGroup group = new ResourceGroup(this, account);
                // Every group starts expanded, so a fresh load lists all assignments under their
                // resources.
                group.setExpanded(true);
                groups.add(group);
                byId.put(account.getId(), group);
            }
            LinkedList<ClassPath> items = source.getItems();
            if (null != items) {
                for (ClassPath item : items) {
                    // An assignment with no account, or whose account id is not among the
                    // resources, is left out.
                    ResourceGroup group = null == item.getAccount() ? null : byId.get(item.getAccount().getId());
                    if (null != group) group.addItem(item);
                }
            }
        }
        setRows(ids);
    }

    /** Shows only the resources whose ids are in ids; null shows all. */
    public void setRows(Vector ids) {
        shown = ids;
        // Row indices change on rebuild, so the old selection index would point at a different
        // row.
        selectedRow = -1;
        buildRows();
    }

    private void buildRows() {
        rows.clear();
        for (ResourceGroup group : groups) {
            // ids must hold Integer values, because contains uses equals against the boxed
            // resource id.
            if (null != shown && !shown.contains(group.getResource().getId())) continue;
            rows.add(group.getResource());
            // Each resource row comes directly before its own assignments, in item order.
            if (group.isExpanded()) rows.addAll(group.getItems());
        }
        fireTableDataChanged();
    }

    public Object getItemAt(int row) {
        return row > -1 && row < rows.size() ? rows.get(row) : null;
    }

    /** The group index of a resource row, null for an assignment row. */
    public Integer indexAt(int row) {
        Object item = getItemAt(row);
        if (item instanceof Account) {
            // This is an index into groups, not a row index; the account comes from rows, so its
            // group is always in byId.
            return Integer.valueOf(groups.indexOf(byId.get(((Account) item).getId())));
        }
        return null;
    }

    /** Whether the resource with this id shows its assignments. */
    public boolean isChecked(Integer id) {
        ResourceGroup group = byId.get(id);
        return null != group && group.isExpanded();
    }

    /** The resource of a resource row (shaded in the time-phased grid), else null. */
    public Object getHighlight(int row) {
        Object item = getItemAt(row);
        return item instanceof Account ? item : null;
    }

    public ConfigFlag getColumnInfo(int i) {
        return columns.get(i);
    }

    public int getCurrentRow() {
        return selectedRow;
    }

    /** A resource toggles its assignments; an assignment becomes the selected row. */
    public void setValue(Object value) {
        if (value instanceof Account) {
            ResourceGroup group = byId.get(((Account) value).getId());
            if (null != group) {
                // Toggling keeps the resource row, since the shown filter does not change; only
                // its assignments appear or vanish.
                group.setExpanded(!group.isExpanded());
                buildRows();
            }
            // The selection lands on the resource row itself after the rebuild.
            selectedRow = rows.indexOf(value);
        } else if (null != value && rows.contains(value)) {
            selectedRow = rows.indexOf(value);
        }
    }

    public void setIndex(int row) {
        if (row > -1 && row < rows.size()) selectedRow = row;
    }

    public int getIndex() {
        return selectedRow;
    }

    /** The task of the selected assignment. */
    public Task getSelected() {
        Object item = getItemAt(selectedRow);
        return item instanceof ClassPath ? ((ClassPath) item).getTask() : null;
    }

    /** Moves to the next assignment row. */
    public Task selectNext() {
        // Resource rows are skipped; if no assignment follows, the selection stays put and the
        // current task is returned.
        for (int i = selectedRow + 1; i < rows.size(); i++) {
            if (rows.get(i) instanceof ClassPath) {
                selectedRow = i;
                break;
            }
        }
        return getSelected();
    }

    /** Moves to the previous assignment row. */
    public Task selectPrevious() {
        for (int i = selectedRow - 1; i >= 0; i--) {
            if (rows.get(i) instanceof ClassPath) {
                selectedRow = i;
                break;
            }
        }
        return getSelected();
    }

    @Override
    public String getColumnName(int col) {
        return ConfigFlag.names[col];
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    /** Column -1 gives the row object (Account or ClassPath). */
    @Override
    public Object getValueAt(int row, int col) {
        // Unlike getItemAt, there is no bounds check here.
        Object item = rows.get(row);
        if (col < 0) return item;
        if (item instanceof Account) return ResultTableModel.valueOf((Account) item, col);
        // Every row that is not an Account is a ClassPath.
        ClassPath cp = (ClassPath) item;
        Task task = cp.getTask();
        switch (col) {
            case 0: return null == task ? null : task.getValue(0);
            case 1: return null == task ? "" : (String) task.getValue(1);
            case 2: return cp.getCap();
            // The rate is rounded before the sign is added, for example 49.6 gives "50%".
            case 3: return Math.round(cp.getRate()) + "%";
        }
        return null;
    }
}
