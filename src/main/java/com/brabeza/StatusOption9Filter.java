package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks with a cost (restricted documents refuse it). */
public class StatusOption9Filter {
    public static LinkedList<ListEntry> build() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(ListEntry.COST, TestOperator.IS_GREATER_THAN, 0.0, null, true));
        return list;
    }
}
