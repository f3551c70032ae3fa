/*
 * Turns the level combo box selection into a level list. It then passes that list, with the
 * selected index, to the owning FilterToolBar as the LEVEL filter value, and does nothing when the
 * toolbar has no listener.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

class LevelComboAction extends AbstractAction {

    final FilterToolBar owner;

    LevelComboAction(FilterToolBar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        int flag = FilterToolBar.modeFlag;

        if (null == FilterToolBar.listenerOf(owner))
            return;

        JComboBox box = (JComboBox) e.getSource();
        String selection =
                (String) box.getSelectedItem();

        LinkedList levelList;

        selectLevels:
        {
            // A null or all selection gives a null list, which is final when the mode flag is
            // zero.
            if (null == selection ||
                    selection.equals(FilterToolBar.levelAll)) {
                levelList = null;
                if (flag == 0) break selectLevels;
            }

            // The lowest selection takes the registry's levels, replaced by a lookup of the parsed
            // selection when the mode flag is non-zero.
            if (selection.equals(FilterToolBar.levelLowest)) {
                levelList = com.brabeza.LevelRegistry.getLevels();

                if (flag != 0)
                    levelList = com.brabeza.LevelLookup.getByLevel(java.lang.Integer.valueOf(selection));
            } else {
                // Any other selection must parse as an Integer, or valueOf throws
                // NumberFormatException.
                levelList =
                        com.brabeza.LevelLookup.getByLevel(java.lang.Integer.valueOf(selection));
            }
        }

        // The list is built even while the toolbar is suspended, but it is then not applied.
        if (FilterToolBar.isSuspended(owner))
            return;

        FilterToolBar.setFilterValueOf(
                owner, ResourceType.LEVEL,
                levelList, box.getSelectedIndex()
        );
    }

}
