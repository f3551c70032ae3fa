/*
 * Builds a new single-entry rule list on each call, testing the COST field with greater-than
 * against the given amount.
 */
package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks whose cost is above an amount. */
public class CostFilter {
    public static LinkedList<ListEntry> build(double amount) {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(ListEntry.COST, TestOperator.IS_GREATER_THAN, amount, null, true));
        return list;
    }
}
