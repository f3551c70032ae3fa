package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks under way on a day: start before the day ends, finish after it begins. */
public class SingleDateRules {
    public static LinkedList<ListEntry> create(Date date) {
        Date start = PlainDateRangeRules.dayStart(date, 0);
        Date end = new Date(PlainDateRangeRules.dayStart(date, 1).getTime() - 1);
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(2, TestOperator.IS_LESS_THAN_OR_EQUAL_TO, end, null, true));
        list.add(new ListEntry(3, TestOperator.IS_GREATER_THAN_OR_EQUAL_TO, start, null, true));
        return list;
    }
}
