/*
 * Renders result-table cells with per-column alignment taken from a ResultTableModel, and doubles
 * as a mouse listener that sends alt-clicks made with the primary button to
 * ResultTable.handleDoubleClick.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class AlignedCellRenderer2 extends DefaultTableCellRenderer implements MouseListener {
    ResultTableModel columns = null;

    public AlignedCellRenderer2(final ResultTableModel columns) {
        this.columns = columns;
    }

    @Override
    public Component getTableCellRendererComponent(JTable jtable,
                                                   Object obj, boolean selected, boolean focused, final int row, int column) {
        boolean verbose = ConfigFlag.verbose;
        super.getTableCellRendererComponent(jtable, obj, selected, focused, row, column);
        // One component is reused for every cell, so the icon and tooltip left by the previous
        // cell are cleared before each use.
        setIcon(null);
        setToolTipText(null);
        setHorizontalAlignment(columns.getColumn(column).alignment);
        // Column 1 shows its value as a tooltip; when verbose is set it falls through, so, like
        // columns 5 to 8, its text is blanked whenever AppPaths.isEnabledFlag() is true.
        switch (column) {
            case 1: {
                setToolTipText((String) obj);
                if (!verbose) {
                    break;
                }
            }
            case 5:
            case 6:
            case 7:
            case 8: {
                boolean enabledFlag = AppPaths.isEnabledFlag();
                if (enabledFlag) {
                    setText("");
                    return this;
                }
            }
        }
        if (SPVFrame.messageCount != 0) {
            ConfigFlag.verbose = !verbose;
        }
        return this;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (SPVFrame.isAltClick(e)) {
            // Button 1 is the primary button; the same check also runs on release, so one click
            // reaches the handler from both events.
            if (e.getButton() == 1) {
                ResultTable.handleDoubleClick(e);
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        if (SPVFrame.isAltClick(e)) {
            if (e.getButton() == 1) {
                ResultTable.handleDoubleClick(e);
            }
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
        SPVFrame.setBusy(true);
    }
}
