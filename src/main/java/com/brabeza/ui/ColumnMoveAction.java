/*
 * Menu action that lists the table's current column names in a KeyEventState dialog and, when the
 * user's choice is accepted, adds a column definition for it, moves that column to a fixed
 * position and refreshes the owner.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;

class ColumnMoveAction extends AbstractAction {
    final int targetColumn;
    final AppContext2 owner;

    ColumnMoveAction(AppContext2 owner, String menuItemName, int targetColumn) {
        super(menuItemName);
        this.owner = owner;
        this.targetColumn = targetColumn;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int marker = AppContext2.marker;
        int c = owner.table.getColumnCount();
        LinkedList<String> cols = new LinkedList<String>();
        int i = 0;
        // Collect the current column names, then let the user pick a column to add.
        while (true) {
            if (i < c) {
                cols.add(owner.table.getColumnName(i));
                i++;
                if (marker != 0) {
                    break;
                }
                continue;
            }
            // The choice is read back from KeyEventState's static result and selectedIndex fields,
            // not from a return value.
            KeyEventState.show(AppContext2.getContext(owner), cols);
            break;
        }
        if (KeyEventState.result == 1
            && KeyEventState.selectedIndex != 230
            && AppPaths.isEnabledId(KeyEventState.selectedIndex)) {
            owner.table.addColumnDef(AppContext2.getContextFor(owner, KeyEventState.selectedIndex));
            // c was counted before the add, so it is the index just past the old columns: with 4
            // columns, the column at index 4 moves to targetColumn.
            owner.table.moveColumn(c, targetColumn);
            owner.refresh(true);
        }
        cols.clear();
    }
}
