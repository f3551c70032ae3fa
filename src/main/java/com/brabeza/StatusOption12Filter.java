/*
 * Returns a new one-entry list on each call. Task rounds field 5 to a whole percent, so a task at
 * 0.4% counts as not started.
 */
package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks not started: 0% complete. */
public class StatusOption12Filter {
    public static LinkedList<ListEntry> build() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(5, TestOperator.IS_LESS_THAN_OR_EQUAL_TO, 0.0, null, true));
        return list;
    }
}
