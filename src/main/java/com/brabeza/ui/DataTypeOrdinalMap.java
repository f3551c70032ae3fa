package com.brabeza.ui;

import com.brabeza.ColumnType;

/** Ordinal map for TaskCellRenderer's switch over the column type: currency 1, duration 2. */
public class DataTypeOrdinalMap {
    public static final int[] enumOrdinalMap = new int[ColumnType.values().length];

    static {
        enumOrdinalMap[ColumnType.CURRENCY.ordinal()] = 1;
        enumOrdinalMap[ColumnType.DURATION.ordinal()] = 2;
    }
}
