package com.brabeza.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.ClassPath;
import com.brabeza.DurationUnit;
import com.brabeza.ItemSource;

public class DateColumnTableModel extends AbstractTableModel {
    private static Vector<TaggedItem> columns = null;
    private static GridTableModel model = null;
    private static int rangeType = 0;
    private static PeriodCalculator periodCalculator;

    public DateColumnTableModel(GridTableModel model) {
        columns = new Vector<TaggedItem>();
        DateColumnTableModel.model = model;
        periodCalculator = new PeriodCalculator(DurationUnit.HOURS);
        periodCalculator.setFlag(true);
    }

    public ColumnSpec getColumn(int index) {
        return columns.elementAt(index);
    }

    public void buildColumns(int rangeType) {
        int mode = GridTableModel.mode;
        DateColumnTableModel.rangeType = rangeType;
        reset();
        long start = CycleStartProvider.getStart().getTime();
        long end = CycleStartProvider.getEnd().getTime();
        int tIndex = 0;
        columns.removeAllElements();
        int colWidth = 60;
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTimeInMillis(start);
        while (cal.getTimeInMillis() < end) {
            CalendarUtil.truncate(cal, (DateColumnTableModel.rangeType >= 3));
            if (AppPaths.getPropertyFlag() == 1) {
                colWidth = (int) (60 * AppPaths.getFontScale());
            }
            columns.add(new TaggedItem(Long.toString(cal.getTimeInMillis()), colWidth, 4, tIndex++,
                    Long.toString(cal.getTimeInMillis())));
            advance: {
                monthly: {
                    weekly: {
                        switch (DateColumnTableModel.rangeType) {
                            case 0:
                                cal.add(Calendar.DATE, 1);
                                if (mode != 0) {
                                    break;
                                }
                                break advance;
                            case 1:
                                break;
                            case 2:
                                break weekly;
                            case 3:
                            case 4:
                                break monthly;
                            default:
                                break advance;
                        }
                        cal.add(Calendar.DATE, 3);
                        if (mode == 0) {
                            break advance;
                        }
                    }
                    cal.add(Calendar.DATE, 7);
                    if (mode == 0) {
                        break advance;
                    }
                }
                cal.add(Calendar.MONTH, 1);
            }
            if (mode != 0) {
                break;
            }
        }
    }

    public void onEvent(ItemSource itemsource) {
    }

    public void reset() {
    }

    public GridTableModel getModel() {
        return model;
    }

    public int getRangeType() {
        return rangeType;
    }

    @Override
    public int getRowCount() {
        return model.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object retVal = null;
        TaggedItem item = columns.get(columnIndex);
        Date testDate = new Date();
        testDate.setTime(Long.valueOf(item.tag.toString()));
        Account account = null;
        try {
            Object value = model.getValueAt(rowIndex, -1);
            if (value instanceof ClassPath) {
                ClassPath rawCharge = (ClassPath) value;
                account = rawCharge.getAccount();
                retVal = ValueFormatter.chargeFor(rawCharge, testDate, rangeType);
            } else if (value instanceof Account) {
                account = (Account) value;
                retVal = ValueFormatter.accountCharge(account, testDate, rangeType);
            }
            check: {
                switch (rangeType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        if (GridTableModel.mode != 0) {
                            break;
                        }
                        break check;
                    default:
                        break;
                }
                if (account != null) {
                    GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
                    cal.setTime(testDate);
                    CalendarUtil.truncate(cal, false);
                    if (!account.getConvention().isWorkingDay(cal, true)) {
                        retVal = periodCalculator;
                    }
                }
            }
        } catch (Exception e) {
        }
        if (retVal == null) {
            retVal = "";
        }
        return retVal;
    }
}
