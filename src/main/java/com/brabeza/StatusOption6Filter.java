/*
 * Keeps tasks whose field 5 is at least 100. Task rounds that field, so a task at 99.6% already
 * counts as complete.
 */
package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Completed tasks: 100% complete. */
public class StatusOption6Filter {
    public static LinkedList<ListEntry> build() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(5, TestOperator.IS_GREATER_THAN_OR_EQUAL_TO, 100.0, null, true));
        return list;
    }
}
