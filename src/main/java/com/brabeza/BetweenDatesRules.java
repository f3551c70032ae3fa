package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks that start or finish between two dates (both edges included). */
public class BetweenDatesRules {
    public static LinkedList<ListEntry> create(Date from, Date to) {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(2, TestOperator.IS_WITHIN, from, to, true));
        list.add(new ListEntry(3, TestOperator.IS_WITHIN, from, to, false));
        return list;
    }
}
