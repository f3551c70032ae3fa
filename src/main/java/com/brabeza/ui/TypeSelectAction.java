/*
 * Turns the selected label of the filter bar's type combo into a list of ListEntry rules and hands
 * it, with the selected index, to FilterToolBar for the TYPE slot. Each named option maps to rules
 * that test numbered task fields against Boolean.TRUE; the all option, no selection or an
 * unmatched label give null.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

import net.sf.mpxj.TestOperator;

import com.brabeza.ListEntry;

/**
 * The type combo of the filter bar: milestones (field 11), summary tasks (7), critical tasks (189),
 * plain tasks (neither summary nor milestone); the first option and the warnings entry keep every task.
 */
class TypeSelectAction extends AbstractAction {

    final FilterToolBar owner;

    TypeSelectAction(FilterToolBar toolbar, String name) {
        super(name);
        owner = toolbar;
    }

    public void actionPerformed(ActionEvent e) {
        // With no listener on the bar, the combo change is ignored and the stored TYPE filter
        // stays as it was.
        if (null == FilterToolBar.listenerOf(owner)) {
            return;
        }
        JComboBox cb = (JComboBox) e.getSource();
        String option = (String) cb.getSelectedItem();
        LinkedList<ListEntry> list = null;
        // The null check comes first, so a missing selection never reaches equals.
        if (option == null || option.equals(FilterToolBar.typeAll)) {
            list = null;
        } else if (option.equals(FilterToolBar.typeMilestones)) {
            list = flag(11);
        } else if (option.equals(FilterToolBar.typeSummary)) {
            list = flag(7);
        } else if (option.equals(FilterToolBar.typeCritical)) {
            list = flag(189);
        } else if (option.equals(FilterToolBar.typePlain)) {
            // Plain tasks get two rules: fields 7 and 11 must each not equal TRUE.
            list = new LinkedList<>();
            list.add(new ListEntry(7, TestOperator.DOES_NOT_EQUAL, Boolean.TRUE, null, true));
            list.add(new ListEntry(11, TestOperator.DOES_NOT_EQUAL, Boolean.TRUE, null, true));
        }
        // The combo's selected index is stored with the rules, not only the list.
        FilterToolBar.setFilterValueOf(owner, ResourceType.TYPE, list, cb.getSelectedIndex());
    }

    private static LinkedList<ListEntry> flag(int field) {
        // Builds a one-rule list testing that the given field equals TRUE.
        LinkedList<ListEntry> list = new LinkedList<>();
        list.add(new ListEntry(field, TestOperator.EQUALS, Boolean.TRUE, null, true));
        return list;
    }
}
