/*
 * Renders table cells as right-aligned text. DefaultTableCellRenderer first sets the value, colors
 * and focus border, and then only the label's text or alignment is adjusted.
 */
package com.brabeza.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table cell renderer with right aligned text.
 * 
 * @noinspection serial
 */
public class AlignedCellRenderer extends DefaultTableCellRenderer {
    final SelectionDialog model;

    /**
     * Construtor class.
     *
     * @param model selection dialog data model.
     */
    public AlignedCellRenderer(SelectionDialog model) {
        super();
        this.model = model;
    }

    public Component getTableCellRendererComponent(final JTable table,
                                                   final Object value,
                                                   final boolean isSelected,
                                                   final boolean hasFocus,
                                                   final int row,
                                                   final int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // For a negative row or column the text is blanked. The alignment set by an earlier call
        // stays, because one renderer instance is reused for every cell.
        if (row < 0 || column < 0) {
            setText("");
        } else {
            setHorizontalAlignment(RIGHT);
        }
        return this;
    }

}
