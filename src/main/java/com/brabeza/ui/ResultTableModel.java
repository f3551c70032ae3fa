/*
 * Table model whose rows are filled from an ItemSource's resources by load, with each cell worked
 * out on demand from the Account and its MPXJ Resource. Column metadata pairs ConfigFlag.names by
 * index with WIDTHS and ALIGNS, so all three must keep the same length and order. Money columns
 * use the open document's currency format when one exists and otherwise fall back to the raw
 * number.
 */
package com.brabeza.ui;

import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.ItemSource;

import net.sf.mpxj.Rate;
import net.sf.mpxj.Resource;

/** The resource sheet (view 1): one row per resource, the ten columns of ConfigFlag.names. */
public class ResultTableModel extends AbstractTableModel {
    /**
     * Indexed like ConfigFlag.names; createColumns reads WIDTHS[i] and ALIGNS[i] for every name,
     * so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    static final int[] WIDTHS = { 40, 180, 80, 70, 80, 80, 80, 80, 90, 100 };
    static final int[] ALIGNS = { SwingConstants.CENTER, SwingConstants.LEFT, SwingConstants.RIGHT,
            SwingConstants.RIGHT, SwingConstants.LEFT, SwingConstants.RIGHT, SwingConstants.RIGHT,
            SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.LEFT };

    private final Vector<ConfigFlag> columns = createColumns();
    private final Vector<Account> rows = new Vector<Account>();

    static Vector<ConfigFlag> createColumns() {
        Vector<ConfigFlag> list = new Vector<ConfigFlag>();
        for (int i = 0; i < ConfigFlag.names.length; i++) {
            list.add(new ConfigFlag(ConfigFlag.names[i], WIDTHS[i], ALIGNS[i], i));
        }
        return list;
    }

    /** The value of a resource in column col. */
    static Object valueOf(Account account, int col) {
        // The name column is served from the Account itself, so it shows even when there is no
        // Resource.
        if (col == 1) {
            return account.getName();
        }
        Resource r = account.getResource();
        // Without a Resource, only column 0 has a value (the Account's own id), and every other
        // column is blank.
        if (null == r) {
            return col == 0 ? account.getId() : null;
        }
        switch (col) {
            case 0: return r.getID();
            case 2: return r.getWork();
            // Max units are rounded to a whole percentage, e.g. 100.0 gives "100%" and 50.4 gives
            // "50%".
            case 3: return null == r.getMaxUnits() ? null : Math.round(r.getMaxUnits().doubleValue()) + "%";
            case 4: return r.getType();
            case 5: return rate(r.getStandardRate());
            case 6: return rate(r.getOvertimeRate());
            case 7: return money(r.getCostPerUse());
            case 8: return money(r.getCost());
            case 9: return r.getGroup();
        }
        return null;
    }

    private static Object money(Number n) {
        if (null == n) return null;
        // Falls back to the plain Number when no document is open or the document has no currency
        // format.
        NumberFormat cf = null == SPVFrame.getDocument() ? null : SPVFrame.getDocument().getCurrencyFormat();
        return null == cf ? n : cf.format(n.doubleValue());
    }

    /** A rate as money per its time unit ($50.00/h). */
    private static Object rate(Rate rate) {
        return null == rate ? null : money(rate.getAmount()) + "/" + rate.getUnits();
    }

    public void load(ItemSource source) {
        // Clears first, so a null source, or one without resources, leaves an empty sheet; each
        // resource must be an Account or the cast throws.
        rows.clear();
        if (null != source && null != source.getResources()) {
            for (Object o : source.getResources()) {
                rows.add((Account) o);
            }
        }
        fireTableDataChanged();
    }

    public ConfigFlag getColumn(int i) {
        return columns.get(i);
    }

    public ConfigFlag getColumnFlag(int i) {
        return getColumn(i);
    }

    public Account getAccount(int row) {
        // Returns null instead of throwing for a negative row or one past the end.
        return row > -1 && row < rows.size() ? rows.get(row) : null;
    }

    @Override
    public String getColumnName(int col) {
        // Headers come straight from ConfigFlag.names rather than from the ConfigFlag objects in
        // columns.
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

    @Override
    public Object getValueAt(int row, int col) {
        // Unlike getAccount, an out-of-range row throws here.
        return valueOf(rows.get(row), col);
    }
}
