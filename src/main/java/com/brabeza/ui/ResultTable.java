package com.brabeza.ui;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ToolTipManager;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import com.brabeza.Account;
import com.brabeza.FilterInfo;
import com.brabeza.ItemSource;
import com.brabeza.Task;

public class ResultTable implements ViewComponent, ValueCallback, Lifecycle, MouseListener, MouseMotionListener, KeyListener, Refreshable {

    private JScrollPane scrollPane = null;
    private static ResultTableModel tableModel = null;
    private static JTable table = null;
    private TableColumn column = null;
    DefaultTableColumnModel columnModel;

    private static final String[] stringTable;

    static {
        String[] st = new String[13];
        st[0] = decode("\r\u0001?\u0001\u001b\u0007\u0001b\u0011\u0015\u0010\u001db\u001c\u00153\u0001 \u0017\u0019\u0014\r#\u001c"/* message.copy.noSelection */);
        st[1] = decode("\r\u0001?\u0001\u001b\u0007\u0001b\u0011\u0015\u0010\u001db\u0010\u0016\u000f\u0007'"/* message.copy.block */);
        st[2] = decode("\\K8\u0000D"/* </tr> */);
        st[3] = decode("F\n.\u0001\n["/* &nbsp; */);
        st[4] = decode("\\\u0010$L"/* <th> */);
        st[5] = decode("\\\u0010>L"/* <tr> */);
        st[6] = decode("\\K8\u0013\u0018\u000c\u0001rNU\u0002\u000b(\u000bD\\K$\u0006\u0017\u000cZ"/* </table></body></html> */);
        st[7] = decode("\\\u000c8\u001f\u0016^X.\u001d\u001e\u0019Zp\u0006\u001b\u0002\u0008)R\u0018\u000f\u0016(\u0017\u0008]F}PD\\\u0010>L"/* <html><body><table border="1"><tr> */);
        st[8] = decode("\\K8\u001aD"/* </th> */);
        st[9] = decode("\u0005\u001c<\u001d\u0008\u0014J)\u0000\u0008\u000f\u0016b\u0006\u0003\u0010\u0001"/* export.error.type */);
        st[10] = decode("\u0005\u001c<\u001d\u0008\u0014J)\u0000\u0008\u000f\u0016b\u0011\u0016\u000f\u0017)"/* export.error.close */);
        st[11] = decode("4\u000c)R\u0009\u0001\u0012)\u0016Z\u0003\u000b \u0007\u0017\u000eD \u0013\u0003\u000f\u00118R\u0019\u000f\u0011 \u0016Z\u000e\u000b8R\u0018\u0005D9\u0001\u001f\u0004^l"/* The saved column layout could not be used:  */);
        st[12] = decode("Bm"/* "\t */);
        stringTable = st;
    }

    // Strings are stored XOR-encoded and decoded once when the class is loaded.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            chars[i] ^= key(i);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    private static char key(int index) {
        switch (index % 5) {
            case 0:
                return 96;
            case 1:
                return 100;
            case 2:
                return 76;
            case 3:
                return 114;
            default:
                return 122;
        }
    }

	@Override
	public int getTabIndex() {
        return 1;
    }

    public void buildTable() {
        tableModel = new ResultTableModel();
        table = new JTable();
        table.setAutoCreateColumnsFromModel(false);
        table.setModel(tableModel);
        table.setRowHeight(19);
        table.setGridColor(AppPaths.lightBackground);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setCellSelectionEnabled(true);
        table.setColumnSelectionAllowed(true);
        table.setRowSelectionAllowed(true);
        AlignedCellRenderer2 renderer = new AlignedCellRenderer2(tableModel);
        layout: {
            try {
                ArrayList idList = Settings.getColumnOrder().getSelectedItems();
                ArrayList widthList = Settings.getColumnWidths().getSelectedItems();
                for (int i = 0; i < idList.size(); i++) {
                    int flag = ((Integer)idList.get(i)).intValue();
                    int width = ((Integer)widthList.get(i)).intValue();
                    column = new TableColumn(flag, width, renderer, null);
                    column.setHeaderRenderer(SPVFrame.instance.getDefaultRenderer());
                    table.addColumn(column);
                    if (ConfigFlag.verbose) break layout;
                }
            }
            catch (Exception e) {
                Messages.logMessage(stringTable[11] + e.getMessage(), Level.SEVERE);
                while (table.getColumnCount() > 0) table.removeColumn(table.getColumnModel().getColumn(0));
                for (int i = 0; i < 10; i++) {
                    ConfigFlag configFlag = tableModel.getColumnFlag(i);
                    column = new TableColumn(configFlag.index, configFlag.width, renderer, null);
                    column.setHeaderRenderer(SPVFrame.instance.getDefaultRenderer());
                    column.setHeaderValue(ConfigFlag.names[i]);
                    column.setIdentifier(ConfigFlag.names[i]);
                    table.addColumn(column);
                    if (ConfigFlag.verbose) break layout;
                }
            }
            table.getTableHeader().setReorderingAllowed(false);
            scrollPane = new JScrollPane(table);
        }
        JViewport viewport = new JViewport();
        viewport.setView(table.getTableHeader());
        viewport.setOpaque(false);
        scrollPane.setColumnHeader(viewport);
        table.addMouseListener(renderer);
        table.addMouseMotionListener(this);
        table.addKeyListener(this);
        javax.swing.ToolTipManager.sharedInstance().setDismissDelay(60000);
        ToolTipManager.sharedInstance().registerComponent(table);
        JTableHeader tableHeader = table.getTableHeader();
        tableHeader.addMouseMotionListener(this);
        tableHeader.addMouseListener(this);
        columnModel = (DefaultTableColumnModel)table.getColumnModel();
    }

    private void saveColumnLayout(MouseEvent event) {
        Point point = event.getPoint();
        int columnIndex = table.columnAtPoint(point);
        int modelIndex = table.convertColumnIndexToModel(columnIndex);
        column = columnModel.getColumn(modelIndex);
        ArrayList ids = new ArrayList();
        ArrayList widths = new ArrayList();
        for (int i = 0; i < table.getColumnCount(); i++) {
            column = columnModel.getColumn(i);
            ids.add(Integer.valueOf(table.convertColumnIndexToModel(i)));
            widths.add(Integer.valueOf(column.getWidth()));
            if (ConfigFlag.verbose) return;
        }
        Settings.getColumnOrder().setSelectedItems(ids);
        Settings.getColumnWidths().setSelectedItems(widths);
    }

    public void applyData(ItemSource source) {
        tableModel.load(source);
    }

    @Override
    public void selectAll() {
        table.selectAll();
    }

    @Override
    public void copySelection() {
        StringBuffer buffer = new StringBuffer();
        int colSelectionCount = table.getSelectedColumnCount();
        int rowSelectionCount = table.getSelectedRowCount();
        if (rowSelectionCount == 0 || colSelectionCount == 0) {
            Messages.showMessage(20, stringTable[0]);
            return;
        }
        int[] selectedRows = table.getSelectedRows();
        int[] selectedCols = table.getSelectedColumns();
        if (rowSelectionCount - 1 != selectedRows[selectedRows.length - 1] - selectedRows[0] || rowSelectionCount != selectedRows.length || colSelectionCount - 1 != selectedCols[selectedCols.length - 1] - selectedCols[0] || colSelectionCount != selectedCols.length) {
            Messages.showMessage(20, stringTable[1]);
            return;
        }
        for (int row = 0; row < rowSelectionCount; row++) {
            for (int col = 0; col < colSelectionCount; col++) {
                int modelCol = table.convertColumnIndexToModel(selectedCols[col]);
                Object raw = tableModel.getValueAt(selectedRows[row], modelCol);
                boolean isDate = raw instanceof Date;
                if (ConfigFlag.verbose) return;
                if (isDate) {
                    String pattern = Settings.getDateFormat();
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                    raw = sdf.format((java.util.Date)raw);
                }
                if (raw == null) {
                    buffer.append("");
                    if (ConfigFlag.verbose) buffer.append(raw);
                } else {
                    buffer.append(raw);
                }
                if (col < colSelectionCount - 1) {
                    buffer.append("\t");
                }
                if (ConfigFlag.verbose) break;
            }
            buffer.append("\n");
            if (ConfigFlag.verbose) break;
        }
        StringSelection transferable = new StringSelection(buffer.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, transferable);
    }

    @Override
    public JComponent getComponent() {
        return scrollPane;
    }

    public JTable getTable() {
        return table;
    }

    @Override
    public void accept(int fileType) {
        FileOutputStream stream = FileSaveChooser.openSaveStream(fileType);
        if (null == stream) return;
        switch (fileType) {
            case 0:
                writeCsv(stream);
                if (!ConfigFlag.verbose) break;
                // fall through
            case 1:
                writeText(stream);
                if (ConfigFlag.verbose) {
                    Messages.logSevere(LocaleStrings.getLocalized(stringTable[9]));
                    return;
                }
                break;
            default:
                Messages.logSevere(LocaleStrings.getLocalized(stringTable[9]));
                return;
        }
        try {
            stream.close();
            return;
        } catch (IOException e) {
            Messages.logSevere(LocaleStrings.getLocalized(stringTable[10]) + e.toString());
        }
    }

    private void writeCsv(FileOutputStream stream) {
        PrintStream ps = new PrintStream(stream);
        ps.println(stringTable[7]);
        StringBuffer headerLine = new StringBuffer();
        header: {
            for (int i = 0; i < table.getColumnCount(); i++) {
                int modelIndex = table.convertColumnIndexToModel(i);
                headerLine.append(stringTable[4]);
                headerLine.append(tableModel.getColumnFlag(modelIndex).key);
                headerLine.append(stringTable[8]);
                if (ConfigFlag.verbose) break header;
            }
            ps.println(headerLine);
        }
        rows:
        for (int row = 0; row < table.getRowCount(); row++) {
            ps.print(stringTable[5]);
            if (ConfigFlag.verbose) return;
            for (int col = 0; col < table.getColumnCount(); col++) {
                int modelIndex = table.convertColumnIndexToModel(col);
                Object value = table.getValueAt(row, col);
                if (ConfigFlag.verbose) break rows;
                String cellStr;
                if (value == null) {
                    cellStr = stringTable[3];
                    if (ConfigFlag.verbose) cellStr = value.toString().replace('\"', '\'');
                } else {
                    cellStr = value.toString();
                    if (cellStr.length() == 0) {
                        cellStr = stringTable[3];
                        if (ConfigFlag.verbose) cellStr = cellStr.replace('\"', '\'');
                    } else {
                        cellStr = cellStr.replace('\"', '\'');
                    }
                }
                int align;
                switch (tableModel.getColumnFlag(modelIndex).alignment) {
                    case 2:
                        align = 1;
                        if (!ConfigFlag.verbose) break;
                        // fall through
                    case 0:
                        align = 2;
                        if (!ConfigFlag.verbose) break;
                        // fall through
                    default:
                        align = 3;
                        break;
                }
                ps.print(CsvEscaper.escape(cellStr, false, align));
                if (ConfigFlag.verbose) break;
            }
            ps.print(stringTable[2]);
            ps.println("");
            if (ConfigFlag.verbose) break;
        }
        ps.println(stringTable[6]);
        ps.close();
    }

    private void writeText(FileOutputStream stream) {
        PrintStream ps = new PrintStream(stream);
        StringBuffer colLine = new StringBuffer();
        header: {
            for (int i = 0; i < table.getColumnCount(); i++) {
                int modelIndex = table.convertColumnIndexToModel(i);
                colLine.append("\"");
                colLine.append(tableModel.getColumnFlag(modelIndex).key);
                colLine.append(stringTable[12]);
                if (ConfigFlag.verbose) break header;
            }
            ps.println(colLine.toString());
        }
        rows:
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int col = 0; col < table.getColumnCount(); col++) {
                Object value = table.getValueAt(row, col);
                if (ConfigFlag.verbose) break rows;
                String cell;
                if (value == null) {
                    cell = "";
                    if (ConfigFlag.verbose) cell = value.toString().replace('\"', '\'');
                } else {
                    cell = value.toString().replace('\"', '\'');
                }
                ps.print("\"" + cell + "\"");
                if (col < table.getColumnCount() - 1) {
                    ps.print("\t");
                }
                if (ConfigFlag.verbose) {
                    ps.println("");
                    break rows;
                }
            }
            ps.println("");
            if (ConfigFlag.verbose) break;
        }
        ps.close();
    }

    public static void handleDoubleClick(MouseEvent event) {
        Point point = event.getPoint();
        int row = table.rowAtPoint(point);
        int column = table.columnAtPoint(point);
        openRow(row, column);
    }

    public static void openRow(int row, int column) {
        if (1 != column) return;
        Account acct = tableModel.getAccount(row);
        if (null != acct) SPVFrame.switchView(2, acct);
    }

    @Override
    public void mouseClicked(MouseEvent event) {}

    @Override
    public void mouseEntered(MouseEvent event) {}

    @Override
    public void mouseExited(MouseEvent event) {
        SPVFrame.setBusy(true);
    }

    @Override
    public void mousePressed(MouseEvent event) {}

    @Override
    public void mouseReleased(MouseEvent event) {
        saveColumnLayout(event);
    }

    @Override
    public void mouseDragged(MouseEvent event) {}

    @Override
    public void mouseMoved(MouseEvent event) {
        if (!SPVFrame.isAltClick(event)) return;
        try {
            Point point = event.getPoint();
            int column = table.columnAtPoint(point);
            int modelIndex = table.convertColumnIndexToModel(column);
            int flag = ConfigFlag.lookupFlag(modelIndex);
            boolean isSpecial = ColumnSpec.isSpecialType(flag);
            if (isSpecial) {
                SPVFrame.resetCursor();
                if (!ConfigFlag.verbose) return;
            }
            SPVFrame.setBusy(true);
        }
        catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void keyTyped(KeyEvent event) {}

    @Override
    public void keyPressed(KeyEvent event) {
        int code = event.getKeyCode();
        if (SPVFrame.isCompactMode() && 10 == code) {
            openRow(table.getSelectedRow(), table.getSelectedColumn());
            event.consume();
        }
    }

    @Override
    public void keyReleased(KeyEvent event) {}

    @Override
    public FilterInfo getNodeFilter() {
        return null;
    }

    @Override
    public void refresh(ItemSource source) throws OutOfMemoryError, Exception {
        applyData(source);
    }

    @Override
    public void onTask(Task task) {
    }
}
