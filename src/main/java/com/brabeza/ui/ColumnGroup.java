/*
 * Bundles a vector of result rows with a start index, an end index and a step that describe a
 * range over it; the values are only set by the constructors.
 */
package com.brabeza.ui;

import java.util.Vector;

import com.brabeza.ResultRow;

public class ColumnGroup {
    private Vector<ResultRow> items = null;
    private int startIndex = -1, endIndex = -1, step = 1;

    public static int instances = 0;

    /**
     * Uses a step of 1, the same as passing 1 to the four-argument form.
     */
    public ColumnGroup(Vector<ResultRow> list, int from, int to) {
        this.items = list;
        this.startIndex = from;
        this.endIndex = to;
        this.step = 1;
    }

    public ColumnGroup(Vector<ResultRow> list, int from, int to, int step) {
        this.items = list;
        this.startIndex = from;
        this.endIndex = to;
        this.step = step;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public Vector<ResultRow> getItems() {
        return items;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getStep() {
        return step;
    }
}
