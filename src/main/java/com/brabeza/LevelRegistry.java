package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** The lowest level: tasks that are not summary tasks. */
public class LevelRegistry {
    public static LinkedList<ListEntry> getLevels() {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(7, TestOperator.DOES_NOT_EQUAL, Boolean.TRUE, null, true));
        return list;
    }
}
