package com.brabeza.ui;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class ResultTable4 extends JTable implements MouseListener {

    TimelineTableModel tableModel;
    ItemTableModel2 source;
    Vector<TableColumn> columns;
    DualTablePanel context;
    WeekendCellRenderer headerRenderer;

    public ResultTable4(DualTablePanel panel) {
        tableModel = null;
        source = null;
        columns = null;
        context = null;
        headerRenderer = null;
        context = panel;
        source = (ItemTableModel2) context.getTableModel();
        columns = new Vector();
        configure();
    }

    public void configure() { 
        tableModel = new TimelineTableModel(source);
        setAutoCreateColumnsFromModel(false);
        setModel(tableModel);
        setRowHeight(19);
        setGridColor(AppPaths.lightBackground);
        setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setCellSelectionEnabled(true);
        setColumnSelectionAllowed(true);
        setRowSelectionAllowed(true);
        headerRenderer = new WeekendCellRenderer(tableModel);
        addMouseListener(this);
    }

    public void rebuildColumns(int viewMode) {
        int timelineFlag = ItemTableModel2.flag;
        tableModel.setViewMode(viewMode);
        removal: {
            for (int cursor = 0; cursor < columns.size(); cursor++) {
                TableColumn strip = (TableColumn)columns.elementAt(cursor);
                removeColumn(getColumn(strip.getIdentifier())); 
                if (timelineFlag != 0)
                    break removal;
            }
            columns.removeAllElements();
        }
        for (int offset = 0; offset < tableModel.getColumnCount(); offset++) {
            TaggedItem timeStrip = (TaggedItem)tableModel.getColumnDate(offset);
            TableColumn newStrip = new TableColumn(timeStrip.index, 40, headerRenderer, null);
            newStrip.setIdentifier(timeStrip.tag);
            columns.add(newStrip);
            addColumn(newStrip);
            if (timelineFlag != 0)
                return;
            if (timelineFlag != 0)
                break;
        }
        revalidate();
        repaint();
    }

    public void copySelectionToClipboard() {
        int selectionFlag = ItemTableModel2.flag;
        StringBuffer buffer = new StringBuffer();
        int colCount = getSelectedColumnCount();
        int rowCount = getSelectedRowCount();
        int[] rows = getSelectedRows();
        int[] cols = getSelectedColumns();
        boolean contig = ((rowCount - 1) == rows[rows.length - 1] - rows[0]) && (rowCount == rows.length) && ((colCount - 1) == cols[cols.length - 1] - cols[0]) && (colCount == cols.length);
        if (contig) {
            rowLoop:
            for (int i = 0; i < rowCount; i++) {
                for (int j = 0; j < colCount; j++) {
                    int column = convertColumnIndexToModel(cols[j]);
                    Object value = tableModel.getValueAt(rows[i], column);
                    if (selectionFlag != 0)
                        break rowLoop;
                    if (value == null)
                        buffer.append("");
                    else if (!(value instanceof Date))
                        buffer.append(value);
                    if (j < colCount - 1)
                        buffer.append("\t");
                }
                buffer.append("\n");
            }
            StringSelection selection = new StringSelection(buffer.toString());
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
            return;
        }
        Messages.showMessage(20, errorMessage);
    }

    public void mouseClicked(MouseEvent e) {}

    public void mouseEntered(MouseEvent e) {}

    public void mousePressed(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    public void mouseReleased(MouseEvent e) {
        context.getRecordTable().clearSelection();
    }

    private static final String errorMessage = decode("/8m\u0017H%80\u0007F2$0\u0006E->u"/* message.copy.block */); 

    // Undoes the XOR masking of the string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 30;
                    break;
                case 3:
                    key = 100;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
