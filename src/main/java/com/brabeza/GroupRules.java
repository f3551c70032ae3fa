/*
 * Builds one OR-combined entry per resource of the group, each matching field 6 (the task's
 * resource names) exactly against that resource's name.
 */
package com.brabeza;

import java.util.LinkedList;

import net.sf.mpxj.TestOperator;

/** Tasks assigned to a resource of a group (no resource of the group: no task). */
public class GroupRules {
    public static LinkedList<ListEntry> create(String group, ItemSource document) {
        LinkedList<ListEntry> list = new LinkedList<>();
        for (Account account : document.getResources()) {
            // Resources with no source, another group, or a null or empty name are skipped.
            if (account.getSource() != null && group.equals(account.getSource().getGroup())
                    && account.getName() != null && account.getName().length() > 0) {
                list.add(new ListEntry(6, TestOperator.CONTAINS_EXACTLY, account.getName(), null, false));
            }
        }
        if (list.isEmpty()) {
            // When no resource qualifies, this one entry is still added, so the returned list is
            // never empty.
            list.add(new ListEntry(6, TestOperator.CONTAINS_EXACTLY, "\uffff", null, false));
        }
        return list;
    }
}
