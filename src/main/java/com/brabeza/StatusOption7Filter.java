/*
 * Keeps tasks whose field 5 is below 100. Task rounds that field, so a task at 99.4% matches but
 * one at 99.6% does not.
 */
package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Incomplete tasks: less than 100% complete. */
public class StatusOption7Filter {
    public static LinkedList<ListEntry> build() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(5, TestOperator.IS_LESS_THAN, 100.0, null, true));
        return list;
    }
}
