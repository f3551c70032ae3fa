package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks down to an outline level (outline level at most the given one). */
public class LevelLookup {
    public static LinkedList<ListEntry> getByLevel(Integer level) {
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(8, TestOperator.IS_LESS_THAN_OR_EQUAL_TO, level, null, true));
        return list;
    }
}
