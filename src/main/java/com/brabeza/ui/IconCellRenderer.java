package com.brabeza.ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

class IconCellRenderer extends DefaultTableCellRenderer {

    final ResultTable2 view;

    IconCellRenderer(ResultTable2 view) {
        this.view = view;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        this.setBorder(UIManager.getBorder(IconCellRenderer.texts[1]));
        this.setIcon(new ImageIcon(AppPaths.getBaseDir() + IconCellRenderer.texts[0]));
        this.setText("");
        return this;
    }

    // XOR-decodes a string constant with a five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 75;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 126;
                    break;
                default:
                    key = 56;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private static final String[] texts = {decode("\"SR\u0011\u0016,TR"/* info.gif */), decode("\u001f\\V\u0012]\u0003XU\u001a]9\u0013W\u001bT'\u007f[\u000c\\.O"/* TableHeader.cellBorder */)};

}
