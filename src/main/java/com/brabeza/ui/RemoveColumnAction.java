/*
 * Swing action, labelled with a column name, that removes one column from the table held by an
 * AppContext2, taking the column identifier from a header entry or from ColumnInfo2.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.brabeza.CursorUtils;
import com.brabeza.ColumnInfo2;

class RemoveColumnAction extends AbstractAction {
     final int column;
     final AppContext2 win;

    RemoveColumnAction(AppContext2 win, String tableColumnName, int column) {
         super(tableColumnName);
         this.win = win;
         this.column = column;
     }

    @Override
    public void actionPerformed(ActionEvent e) {
         // Does nothing when only one column remains, so the table always keeps at least one.
         if (win.table.getColumnCount() > 1) {
             CursorUtils header = AppContext2.getHeaderMap(this.win).getHeader(this.column);
             String name;
             if (header != null) {
                 name = header.getName();
                 // A nonzero modeFlag overrides the header's name with the ColumnInfo2 name.
                 if (AppContext2.modeFlag != 0) {
                     name = ColumnInfo2.forColumn(column).getName();
                 }
             } else {
                 name = ColumnInfo2.forColumn(column).getName();
             }
             win.table.removeColumn(win.table.getColumn(name));
             this.win.setColumnsChanged(true);
         }
     }
 }
