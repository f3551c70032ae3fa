/*
 * Table whose cells can be edited only in column 0, whatever the row; it keeps its owning dialog.
 */
package com.brabeza.ui;

import javax.swing.JTable;

class FirstColumnEditableTable extends JTable {

    final SelectionDialog owner;

    FirstColumnEditableTable(SelectionDialog selectionDialog) {
        owner = selectionDialog;
    }

    public boolean isCellEditable(int row, int column) {
        return column == 0;
    }

}
