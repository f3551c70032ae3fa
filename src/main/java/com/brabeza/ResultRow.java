package com.brabeza;

import java.util.Vector;

/** One hit of a search: the task or resource, the column that matched, and the values searched for. */
public class ResultRow {
    private final Item item;
    private final Integer[] columnIds;
    private final Vector values;

    public ResultRow(Item item, Integer[] columnIds, Vector values) {
        this.item = item;
        this.columnIds = columnIds;
        this.values = values;
    }

    public Item getItem() {
        return item;
    }

    public Integer[] getColumnIds() {
        return columnIds;
    }

    public Vector getValues() {
        return values;
    }
}
