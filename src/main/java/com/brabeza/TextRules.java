/*
 * Builds a one-entry filter list: a ListEntry that tests field 6 with CONTAINS_EXACTLY against the
 * given name.
 */
package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks assigned to the named resource. */
public class TextRules {
    public static LinkedList<ListEntry> create(String name) {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(6, TestOperator.CONTAINS_EXACTLY, name, null, true));
        return list;
    }
}
