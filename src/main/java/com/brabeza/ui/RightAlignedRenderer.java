/*
 * A table cell renderer that keeps the default cell rendering and only changes its horizontal
 * alignment.
 */
package com.brabeza.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class RightAlignedRenderer extends DefaultTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) { 
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Runs after the superclass call on every render, so the returned component is
        // right-aligned for each cell it draws.
        setHorizontalAlignment(SwingConstants.RIGHT);
        return this;
    }
}
