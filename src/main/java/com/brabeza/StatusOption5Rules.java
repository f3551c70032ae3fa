package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks due in the next seven days: not completed, finishing from now to a week from now. */
public class StatusOption5Rules {
    public static LinkedList<ListEntry> create() {
        Date now = new Date();
        Date week = new Date(now.getTime() + 7L * 24 * 60 * 60 * 1000);
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(5, TestOperator.IS_LESS_THAN, 100.0, null, true));
        list.add(new ListEntry(3, TestOperator.IS_WITHIN, now, week, true));
        return list;
    }
}
