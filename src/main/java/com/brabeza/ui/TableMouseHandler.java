package com.brabeza.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.table.TableColumn;

import com.brabeza.ColumnInfo2;
import com.brabeza.CursorUtils;
import com.brabeza.Task;

public class TableMouseHandler extends MouseAdapter implements MouseMotionListener {
    private static boolean busy = false;
    private String key;
    MouseHandler table = null;
    long lastPressTime = 0;

    public TableMouseHandler(MouseHandler table) {
        this.table = table;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (lastPressTime + 500 <= e.getWhen() && !isOnIconArea(e)) {
            int rowIndex = table.getTree().rowAtPoint(e.getPoint());
            Task row = table.getPanel().getRowAtVisible(rowIndex);
            if (row != null && !row.isSummary()) {
                Integer obj = row.getId();
                table.setExpanded(obj, false);
                if (SPVFrame.isAltClick(e)) {
                    selectRowAt(e);
                    e.consume();
                }
            }
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        if (!table.handleDrag(e))
            SPVFrame.setBusy(true);
    }

    @Override
    public void mousePressed(MouseEvent e) {
        handlePopupPress(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        handlePopupPress(e);
    }

    private void handlePopupPress(MouseEvent e) {
        if (e.isPopupTrigger() || e.isControlDown()) {
            Point p = e.getPoint();
            if (null != p) {
                lastPressTime = e.getWhen();
                table.handleClick(e);
                p = e.getPoint();
                ResultTable2 surface = table.getTree();
                int row = surface.rowAtPoint(p);
                int column = surface.columnAtPoint(p);
                try {
                    if ((row >= 0) && (surface.getRowCount() > 0) && (surface.getRowCount() >= row) && (surface.getColumnCount() >= column)) {
                        surface.setRowSelectionInterval(row, row);
                        surface.setColumnSelectionInterval(column, column);
                    }
                } catch (Exception exc) {
                }
                e.consume();
            }
        }
    }

    private void selectRowAt(MouseEvent e) {
        busy = true;
        Point p = e.getPoint();
        LookupTable model = table.getPanel();
        int row = model.getVisibleRow(table.getTree().rowAtPoint(p));
        int column = table.getTree().convertColumnIndexToModel(table.getTree().columnAtPoint(p));
        if (e.isShiftDown()) {
            model.getRow(row).toggleExpanded();
        }
        CellActions.handleCellAction(model, row, column, table, key);
        busy = false;
    }

    private boolean isOnIconArea(MouseEvent e) {
        Point p = e.getPoint();
        LookupTable model = table.getPanel();
        if (model.getRowCount() > 0) {
            ResultTable2 surface = table.getTree();
            int row = surface.rowAtPoint(p);
            int column = surface.columnAtPoint(p);
            int nRow = model.getVisibleRow(row);
            if (isOverIcon(surface, model, nRow, p)) {
                if (CellActions.toggleCheckRow(model, surface, row, column)) {
                    table.setExpanded(model.getRow(nRow).getId(), true);
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isOverIcon(ResultTable2 surface, LookupTable model, int nRow, Point p) {
        int mode = AppContext2.mode;
        int preIndent = 0;
        int preColumn = 0;
        Object obj;
        // Sum the widths of the columns left of the sort key column.
        while (true) {
            if (preColumn < surface.getColumnCount()) {
                TableColumn preCol = surface.getColumnModel().getColumn(preColumn);
                String key = (String) preCol.getIdentifier();
                obj = surface.getSortKey();
                if (mode != 0) {
                    break;
                }
                if (((String) obj).compareTo(key) != 0) {
                    preIndent += preCol.getWidth();
                    preColumn++;
                    if (mode == 0) {
                        continue;
                    }
                }
            }
            obj = model.getCellValue(nRow, 8);
            break;
        }
        Integer indentObj = (Integer) obj;
        if (indentObj == null)
            indentObj = new Integer(0);
        int indent = 10 * indentObj.intValue();
        int xOffset = TaskCellRenderer.activeIcon.getIconWidth();
        int xLeft = preIndent + indent;
        int xRight = xLeft + xOffset;
        if ((p.x >= xLeft) && (p.x <= xRight))
            return true;
        return false;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (!table.handleRelease(e) && SPVFrame.isAltClick(e)) {
            Point p = e.getPoint();
            int column = table.getTree().convertColumnIndexToModel(table.getTree().columnAtPoint(p));
            if (column > -1) {
                if (CursorUtils.isCheckable(ColumnInfo2.forColumn(column).getType())) {
                    SPVFrame.resetCursor();
                    if (AppContext2.mode == 0)
                        return;
                }
                SPVFrame.setBusy(true);
            }
        }
    }

    @Override
    public void mouseDragged(MouseEvent e) {
    }

    public static boolean isBusy() {
        return busy;
    }
}
