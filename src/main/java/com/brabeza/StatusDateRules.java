package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/**
 * Status in a period: kind 2 keeps the tasks completed (100%) that finish in the period,
 * kind 3 the tasks not completed that are under way in it (start before its end, finish after its start).
 */
public class StatusDateRules {
    public static final int COMPLETED = 2;
    public static final int ACTIVE = 3;

    public static LinkedList<ListEntry> create(int kind, Date from, Date to) {
        LinkedList<ListEntry> list = new LinkedList<>();
        if (kind == COMPLETED) {
            list.add(new ListEntry(5, TestOperator.IS_GREATER_THAN_OR_EQUAL_TO, 100.0, null, true));
            list.add(new ListEntry(3, TestOperator.IS_WITHIN, from, to, true));
        } else {
            list.add(new ListEntry(5, TestOperator.IS_LESS_THAN, 100.0, null, true));
            list.add(new ListEntry(2, TestOperator.IS_LESS_THAN_OR_EQUAL_TO, to, null, true));
            list.add(new ListEntry(3, TestOperator.IS_GREATER_THAN_OR_EQUAL_TO, from, null, true));
        }
        return list;
    }
}
