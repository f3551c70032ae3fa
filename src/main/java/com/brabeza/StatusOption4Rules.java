package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks that should have started: not started and due to start before now. */
public class StatusOption4Rules {
    public static LinkedList<ListEntry> create() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(5, TestOperator.IS_LESS_THAN_OR_EQUAL_TO, 0.0, null, true));
        list.add(new ListEntry(2, TestOperator.IS_LESS_THAN, new Date(), null, true));
        return list;
    }
}
