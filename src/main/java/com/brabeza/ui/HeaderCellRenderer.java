package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

class HeaderCellRenderer extends DefaultTableCellRenderer {
    final SPVFrame frame;
    final int rowHeight;
    private static final String borderKey = decode("\u000c\u007fC,F\u0010{@$F*0B%O4\\N2G=l"/* TableHeader.cellBorder */);

    HeaderCellRenderer(SPVFrame frame, int rowHeight) {
        this.frame = frame;
        this.rowHeight = rowHeight;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        if (null != table) {
            final JTableHeader tableHeader = table.getTableHeader();
            if (null != tableHeader) {
                setForeground(tableHeader.getForeground());
                setBackground(tableHeader.getBackground());
                setFont(tableHeader.getFont());
            }
        }
        setText((value == null) ? "" : value.toString());
        setBorder(UIManager.getBorder(borderKey));
        return this;
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        return new Dimension(size.width, rowHeight);
    }

    // Reverses the XOR masking applied to string constants.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 88;
                    break;
                case 1:
                    mask = 30;
                    break;
                case 2:
                    mask = 33;
                    break;
                case 3:
                    mask = 64;
                    break;
                default:
                    mask = 35;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

}
