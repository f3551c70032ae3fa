package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks under way now: started and not yet finished by their dates. */
public class DateOption14Rules {
    public static LinkedList<ListEntry> create() {
        Date now = new Date();
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(2, TestOperator.IS_LESS_THAN_OR_EQUAL_TO, now, null, true));
        list.add(new ListEntry(3, TestOperator.IS_GREATER_THAN_OR_EQUAL_TO, now, null, true));
        return list;
    }
}
