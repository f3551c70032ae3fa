package com.brabeza.ui;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import com.brabeza.Alignment;
import com.brabeza.CursorUtils;
import com.brabeza.ItemSource;
import com.brabeza.Task;

public class ResultTable2 extends JTable {
    private LookupTable model = null;
    private TaskCellRenderer renderer = null;
    private int viewIndex = 0;
    private String sortKey = "";

    public ResultTable2() {
        init(0);
    }

    public ResultTable2(int viewIndex) {
        init(viewIndex);
    }

    private void init(int viewIndex) {
        model = new LookupTable();
        setAutoCreateColumnsFromModel(false);
        setModel(model);
        setRowHeight(19);
        setGridColor(AppPaths.lightBackground);
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        renderer = new TaskCellRenderer(model);
        getTableHeader().setReorderingAllowed(false);
        this.viewIndex = viewIndex;
    }

    public LookupTable getRecordModel() {
        return model;
    }

    public void addColumnDef(final CursorUtils columnInfo2) {
        int columnId = columnInfo2.getId();
        if (!AppPaths.isEnabledId(columnId)) {
            return;
        }
        TaskCellRenderer cr = renderer;
        TableColumn col = new TableColumn(columnId, columnInfo2.getWidth());
        col.setCellRenderer(cr);
        Alignment alignment = columnInfo2.getAlignment();
        switch (alignment) {
            case Left:
                cr.setHorizontalAlignment(SwingConstants.LEFT);
                break;
            case Center:
                cr.setHorizontalAlignment(SwingConstants.CENTER);
                break;
            default:
                cr.setHorizontalAlignment(SwingConstants.RIGHT);
                break;
        }
        if (190 == columnInfo2.getId()) {
            getTableHeader().setDefaultRenderer(new IconCellRenderer(this));
        } else if (viewIndex > 0) {
            col.setHeaderRenderer(SPVFrame.instance.createRenderer(viewIndex));
        } else {
            col.setHeaderRenderer(SPVFrame.instance.getDefaultRenderer());
        }
        String title = columnInfo2.getName();
        col.setIdentifier(title);
        if (columnInfo2.getId() == 1) {
            sortKey = title;
        }
        col.setHeaderValue(title);
        addColumn(col);
    }


    @Override
    public JToolTip createToolTip() {
        OffsetToolTip tip = new OffsetToolTip();
        tip.setOffset(60);
        ToolTipManager.sharedInstance().setDismissDelay(60000);
        ToolTipManager.sharedInstance().registerComponent(this);
        return tip;
    }

    public void refreshRows(boolean reset, FilterToolBar panel2) {
        refreshCells(reset, panel2, false);
    }

    public void refreshCells(boolean reset, FilterToolBar panel2, boolean offWeb) {
        SPVFrame.beginBusy();
        panel2.setEnabled(false);
        ItemSource currentDocument = SPVFrame.getDocument();
        boolean invert = panel2.isNegated();
        boolean partial = panel2.hasInvalidValue();
        try {
            if (reset) {
                model.selectAll();
            }
            boolean checkWebMatch;
            NamedSequence currFilter = panel2.getCurrentFilter();
            checkWebMatch = Settings.getInstance().isEnabled();
            if (currFilter.hasLinkedItems() && checkWebMatch) {
                for (int ia = 0; ia < model.getRecordCount(); ia++) {
                    Task task = model.getRow(ia);
                    int currentId = task.getId();
                    boolean isSelected = currFilter.getLinkedItems().contains(currentId);
                    model.setExpanded(task.getId(), isSelected, true);
                    model.setColor(task.getId(), null);
                }
            } else if ((offWeb || checkWebMatch) && currFilter.hasNoStringItems()) {
                // now apply filter value if any
                String searchValue = currFilter.getValue();
                if (searchValue != null && searchValue.length() > 0 &&
                        currentDocument.isValidFilter(searchValue)) {
                    for (int ib = 0; ib < model.getRecordCount(); ib++) {
                        Task task = model.getRow(ib);
                        model.setExpanded(task.getId(), SPVFrame.getDocument().matches(task, searchValue), true);
                        model.setColor(task.getId(), null);
                    }
                }
            } else {
                //now do filter by value
                ArrayList<String> searchValues = panel2.getFilterValues();
                boolean isComplete = panel2.isFilterComplete();
                for (int ic = 0; ic < model.getRecordCount(); ic++) {
                    // rows that are already visible are skipped
                    if (model.isRowVisible(ic)) {
                        continue;
                    }
                    Task task = model.getRow(ic);
                    boolean hidden = true;
                    if (!task.isGroup()) {
                        for (String searchVal: searchValues) {
                            if (!currentDocument.isValidFilter(searchVal)) {
                                continue;
                            }
                            if (invert) {
                                hidden = currentDocument.matches(task, searchVal);
                            } else if (partial) {
                                hidden = currentDocument.matches(task, searchVal);
                            } else {
                                hidden = currentDocument.matches(task, searchVal);
                            }
                            if (hidden) {
                                continue;
                            } else {
                                break;
                            }
                        }
                    } else if (!isComplete) {
                        hidden = false;
                    }
                    if (isComplete || !invert) {
                        model.setExpanded(task.getId(), hidden, partial);
                        // returns color to normal
                        model.setColor(task.getId(), null);
                    } else {
                        model.setExpanded(task.getId(), true, true);
                        // highlight matches in yellow
                        if (hidden) {
                            model.setColor(task.getId(), Color.YELLOW);
                        } else {
                            // returns color to normal
                            model.setColor(task.getId(), null);
                        }
                    }
                }
            }
        } catch (IllegalArgumentException die) {
            reportError(strings[1], die, panel2);
            return;
        } catch (Exception e) {
            reportError(strings[0], e, panel2);
            return;
        }
        panel2.setEnabled(true);
        SPVFrame.endBusyQuietly();
    }

    /**
     * Error reporting
     */
    private void reportError(String message, Exception e, FilterToolBar panel2) {
        panel2.setEnabled(true);
        SPVFrame.setBusy(true);
        e.printStackTrace();
        Messages.logSevere(message + e.getMessage());
    }

    public void clearColumns() {
        TableColumnModel cm = getColumnModel();
        int columnCount = cm.getColumnCount();
        while (columnCount > 0) {
            removeColumn(cm.getColumn(0));
            columnCount = cm.getColumnCount();
        }
    }

    @Override
    public TableCellRenderer getCellRenderer(int i, int j) {
        return renderer;
    }

    @Override
    public int getRowHeight() {
        return super.getRowHeight() * SPVFrame.getCurrentLevel();
    }

    public String getSortKey() {
        return sortKey;
    }

    private static final String[] strings;
    static {
        String[] decoded = new String[2];
        int index = 0;
        String encoded = "ZQ+2ngU:wz.Z!gdj\u0019 }|.[+2i~I\"{mj\u0003n"/* The filter could not be applied:  */;
        int command = -1;
        outer: while (true) {
            int current = command;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int limit = length;
            char[] buffer = chars;
            int checkFirst;
            if (length <= 1) {
                checkFirst = 0;
            } else {
                checkFirst = 1;
            }
            while (true) {
                if (checkFirst == 0) {
                    char[] work = buffer;
                    int at = position;
                    while (true) {
                        char ch = work[at];
                        int key;
                        switch (position % 5) {
                            case 0:
                                key = 14;
                                break;
                            case 1:
                                key = 57;
                                break;
                            case 2:
                                key = 78;
                                break;
                            case 3:
                                key = 18;
                                break;
                            default:
                                key = 8;
                                break;
                        }
                        work[at] = (char) (ch ^ key);
                        position++;
                        if (limit != 0) {
                            break;
                        }
                        work = buffer;
                        at = limit;
                    }
                    checkFirst = 1;
                    continue;
                }
                if (limit <= position) {
                    String value = new String(buffer).intern();
                    switch (current) {
                        case 0:
                            decoded[index] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "ZQ+2ngU:wz.\\6bzkJ={g`\u0019'a(`V:2~oU'v2."/* The filter expression is not valid:  */;
                            command = 0;
                            continue outer;
                    }
                }
                checkFirst = 0;
            }
        }
    }
}
