package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks without a cost (restricted documents refuse it). */
public class StatusOption10Filter {
    public static LinkedList<ListEntry> build() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(ListEntry.COST, TestOperator.IS_NOT_WITHIN, Double.MIN_VALUE, Double.MAX_VALUE, true));
        return list;
    }
}
