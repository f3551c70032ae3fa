package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks that lie wholly within two dates: start on or after the first, finish on or before the second. */
public class CustomRangeRules {
    public static LinkedList<ListEntry> create(Date from, Date to) {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(2, TestOperator.IS_GREATER_THAN_OR_EQUAL_TO, from, null, true));
        list.add(new ListEntry(3, TestOperator.IS_LESS_THAN_OR_EQUAL_TO, to, null, true));
        return list;
    }
}
