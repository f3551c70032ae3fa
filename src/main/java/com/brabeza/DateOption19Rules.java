/*
 * Returns a new single-entry list on each call. The cutoff is the instant create runs, so a stored
 * list keeps that moment rather than following the clock.
 */
package com.brabeza;

import java.util.Date;
import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Future tasks: start after now. */
public class DateOption19Rules {
    public static LinkedList<ListEntry> create() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(2, TestOperator.IS_GREATER_THAN, new Date(), null, true));
        return list;
    }
}
