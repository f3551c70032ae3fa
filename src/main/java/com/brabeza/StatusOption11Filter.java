package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks in progress: more than 0% and less than 100% complete. */
public class StatusOption11Filter {
    public static LinkedList<ListEntry> build() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(5, TestOperator.IS_GREATER_THAN, 0.0, null, true));
        list.add(new ListEntry(5, TestOperator.IS_LESS_THAN, 100.0, null, true));
        return list;
    }
}
