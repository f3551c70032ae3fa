/*
 * Builds two AND-combined entries: field 5 below 100, and field 3 before the moment create is
 * called.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Late tasks: not completed and due before now. */
public class StatusOption3Rules {
    public static LinkedList<ListEntry> create() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(5, TestOperator.IS_LESS_THAN, 100.0, null, true));
        // The current time is taken on each call, so a stored list goes out of date.
        list.add(new ListEntry(3, TestOperator.IS_LESS_THAN, new Date(), null, true));
        return list;
    }
}
