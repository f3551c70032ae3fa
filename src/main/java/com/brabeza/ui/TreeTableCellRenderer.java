package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for the item table
 *
 * Shows the tree column with icons and indentation, dates and periods
 */
public class TreeTableCellRenderer extends DefaultTableCellRenderer {

    private Color background = Color.white;
    private Color selectedBackground = new Color(220, 220, 255);

    private SimpleDateFormat dateFormat = null;
    ItemTableModel2 model = null;
    public static final ImageIcon openIcon;
    public static final ImageIcon closedIcon;
    public static final ImageIcon leafIcon;
    private static Font plainFont = null;
    private static Font boldFont = null;
    private static Font italicFont = null;
    private static final String[] strings;

    static {
        String[] decoded = new String[6];
        int a = 0;

        decoded[a++] = decode("\u0018\u001aQ8"/* Date */);
        decoded[a++] = decode("\u000c\u001eW4g88D1k)\u0017D)g."/* PeriodCalculator */);
        decoded[a++] = decode("\u0018\u0012D1g;"/* Dialog */);
        decoded[a++] = decode("1\u0012K({r\u001cL;"/* minus.gif */);
        decoded[a++] = decode("(\u001aV6&;\u0012C"/* task.gif */);
        decoded[a] = decode(",\u0017P.&;\u0012C"/* plus.gif */);

        openIcon = new ImageIcon(AppPaths.getBaseDir() + decoded[4]);
        closedIcon = new ImageIcon(AppPaths.getBaseDir() + decoded[5]);
        leafIcon = new ImageIcon(AppPaths.getBaseDir() + decoded[3]);

        plainFont = null;
        boldFont = null;
        italicFont = null;

        strings = decoded;
    }

    public TreeTableCellRenderer(ItemTableModel2 model) {
        this.model = model;

        final String fontFamilyName = getFont().getName();
        final int fontSize = getFont().getSize();

        plainFont = new Font(fontFamilyName, Font.PLAIN, fontSize);

        if (fontFamilyName.equals(strings[2]) && JFrameRibbonTest.baseFont != null) {
            boldFont = new Font(JFrameRibbonTest.baseFont.getName(), Font.BOLD, fontSize);
            italicFont = new Font(JFrameRibbonTest.baseFont.getName(), Font.ITALIC, fontSize);
        } else {
            boldFont = new Font(fontFamilyName, Font.BOLD, fontSize);
            italicFont = new Font(fontFamilyName, Font.ITALIC, fontSize);
        }
    }


    public Component getTableCellRendererComponent(JTable table,
                                                   Object obj,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {

        super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);
        int modeFlag = ItemTableModel2.flag;
        setIcon(null);
        setToolTipText(null);

        if (isSelected) {
            setBackground(selectedBackground);
            if (modeFlag != 0)
                setBackground(background);
        } else {
            setBackground(background);
        }

        if (model.getValueAt(row, 8).equals(Boolean.TRUE)) {
            setFont(boldFont);
            if (modeFlag != 0)
                setFont(plainFont);
        } else {
            setFont(plainFont);
        }
        int horizontalAlignment = model.getColumn(column).alignment;
        setHorizontalAlignment(horizontalAlignment);
        if (1 == column) {
            String tip = (String) model.getValueAt(row, 1);
            if (tip != null) {
                setToolTipText(tip.trim());
            }
            int direction = model.getStatus(row);
            switch (direction) {
                case 1:
                    setIcon(leafIcon);
                    if (modeFlag != 0) {
                        setIcon(closedIcon);
                        setFont(italicFont);
                        setIcon(openIcon);
                        setBorder(BorderFactory.createEmptyBorder(0, model.getLevel(row) * 15, 0, 0));
                        return this;
                    }
                    setBorder(BorderFactory.createEmptyBorder(0, model.getLevel(row) * 15, 0, 0));

                    return this;

                case 2:
                    setFont(italicFont);
                    setIcon(openIcon);
                    setBorder(BorderFactory.createEmptyBorder(0, model.getLevel(row) * 15, 0, 0));
                    return this;
                case 3:
                    setIcon(openIcon);
                    setBorder(BorderFactory.createEmptyBorder(0, model.getLevel(row) * 15, 0, 0));
                    return this;
                case 0:
                    setIcon(closedIcon);
                    if (modeFlag != 0) {
                        setFont(italicFont);
                        setIcon(openIcon);
                        setBorder(BorderFactory.createEmptyBorder(0, model.getLevel(row) * 15, 0, 0));
                        return this;
                    }

                    setBorder(BorderFactory.createEmptyBorder(0, model.getLevel(row) * 15, 0, 0));
                    return this;
            }
            setBorder(BorderFactory.createEmptyBorder(0, model.getLevel(row) * 15, 0, 0));
            return this;
        } else {
            String objClassName = null;
            if ((obj != null) && (obj.getClass() != null)) {
                objClassName = obj.getClass().getName();
            }
            if (objClassName != null) {
                if (objClassName.endsWith(strings[0])) {
                    final String dateFormatPattern = Settings.getInstance().getDateFormatPattern();
                    dateFormat = new SimpleDateFormat(dateFormatPattern);
                    setText(dateFormat.format(obj));
                    if (modeFlag == 0) {
                        return this;
                    }
                }
                if (objClassName.endsWith(strings[1])) {
                    PeriodCalculator pt = (PeriodCalculator) obj;
                    setText(pt.getDisplayText());
                    return this;
                }
            }
        }
        return this;
    }

    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 92;
                    break;
                case 1:
                    mask = 123;
                    break;
                case 2:
                    mask = 37;
                    break;
                case 3:
                    mask = 93;
                    break;
                default:
                    mask = 8;
                    break;
            }
            chars[i] ^= mask;
        }
        return new String(chars).intern();
    }
}
