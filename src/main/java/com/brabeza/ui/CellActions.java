package com.brabeza.ui;

import java.util.Date;

import com.brabeza.ColumnInfo2;
import com.brabeza.Task;

public class CellActions {

    /**
     * Toggles check in the given column
     */
    public static boolean toggleCheckRow(LookupTable columnModel,
                                ResultTable2 resultsTable, int row, int column) {
        row = columnModel.getVisibleRow(row);
        int modelIndex = resultsTable.convertColumnIndexToModel(column);
        if (1 != modelIndex) {
            return false;
        }
        Task task = columnModel.getRow(row);
        Object value = task.getValue(7);
        String nullValue = LocaleStrings.getLocalized(strings);
        if (Boolean.FALSE.equals(value) || value.equals(nullValue)) {
            return false;
        } else {
            if (task.isLocked() && !SPVFrame.isOpened(task)) {
                SPVFrame.instance.openTrackedFile(task);
                columnModel.setRowChecked(task.getId(), true);
                if (AppContext2.flag != 0) {
                    columnModel.markSelected(task.getId());
                }
            } else {
                columnModel.markSelected(task.getId());
            }
            CacheManager.getInstance().store(task);
            return true;
        }
    }

    /**
     * Performs the action bound to the type of the clicked column
     */
    public static void handleCellAction(LookupTable columnModel,
                                        int row, int column, MouseHandler handler, String browserPath) {
        int flag = AppContext2.flag;
        final Task task = columnModel.getRow(row);
        switch (ColumnInfo2.forColumn(column).getType()) {
            case Link:
                handler.setTarget(task);
                if (flag == 0) {
                    break;
                }
            case GoTo:
                String parentId = (String) task.getValue(6);
                if (parentId.length() > 0) {
                    SPVFrame.switchView(2, task);
                } else {
                    break;
                }
                if (flag == 0) {
                    break;
                }
            case GoToDate:
                Date value = (Date) columnModel.getCellValue(row, column);
                if (null == value) {
                    break;
                }
                SPVFrame.switchView(6, new DatedValue(value, TimeScale.DAY));
                if (flag == 0) {
                    break;
                }
            case OpenUrl:
                String urlBase = (String) task.getValue(186);
                String urlBase2 = (String) task.getValue(187);
                if (urlBase2 != null && urlBase2.length() > 0) {
                    urlBase = urlBase + "#" + urlBase2;
                }
                AppPaths.validateWithFallback(urlBase, browserPath);
        }
    }

    private static final String strings;
    static {
        char[] chars = "\u0002jPoV\u000f+Sm"/* common.no */.toCharArray();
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
                            key = 97;
                            break;
                        case 1:
                            key = 5;
                            break;
                        case 2:
                            key = 61;
                            break;
                        case 3:
                            key = 2;
                            break;
                        default:
                            key = 57;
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
                strings = new String(buffer).intern();
                break;
            }
            checkFirst = 0;
        }
    }
}
