package com.brabeza.ui;

import static com.brabeza.DurationUnit.HOURS;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import com.brabeza.Account;
import com.brabeza.ClassPath;
import com.brabeza.Task;

public class TimelineTableModel extends AbstractTableModel
{
    private static ItemTableModel2 provider = null;
    private static Vector<TaggedItem> columnDates = new Vector<TaggedItem>();
    private static int viewMode = 0;

    SlotCache table;
    private HashMap< Date, HashMap < Task, PeriodCalculator > > cellCache = null;
    private int cellCacheMode = 0;
    private HashMap< Date, HashMap< ClassPath, PeriodCalculator > > totalCache = null;

    private static PeriodCalculator unavailableValue;
    private static final String MESSAGE;

    static
    {
        // Decode the message text
        char[] chars = "H?gF[b?fTInz3UG~?{HDml3IM`k{BZ)~3SIzt3IG{?rI\u0008hl`NOgrvI\\'"/* A task usage row holds neither a task nor an assignment. */.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0: key = 9; break;
                case 1: key = 31; break;
                case 2: key = 19; break;
                case 3: key = 39; break;
                default: key = 40; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        MESSAGE = new String(chars).intern();
    }

    public TimelineTableModel(ItemTableModel2 provider)
    {
        TimelineTableModel.provider = provider;
        table = null;

        unavailableValue = new PeriodCalculator( HOURS );
        unavailableValue.setFlag( true );
    }

    public void setViewMode(int viewMode)
    {
        if (TimelineTableModel.viewMode != viewMode || table == null)
            table = new SlotCache(this, ItemTableModel2.getItems().size());

        TimelineTableModel.viewMode = viewMode;

        long minStamp = CycleEndProvider.getStart().getTime();
        long maxStamp = CycleEndProvider.getEnd().getTime();

        /////// Rebuild column headers ///////
        int slotIndex = 0;
        columnDates.removeAllElements(); 
        int colWidth = 60;

        GregorianCalendar nxtDate = new GregorianCalendar();
        nxtDate.setTimeInMillis(minStamp);
        while (nxtDate.getTimeInMillis() < maxStamp)
        {
            CalendarUtil.truncate(nxtDate, TimelineTableModel.viewMode >= 3);

            int width = colWidth;
            if ( AppPaths.getPropertyFlag()==1)
                width *= AppPaths.getFontScale();
            {
                TaggedItem item = new TaggedItem( Long.toString( nxtDate.getTimeInMillis()), width,
                        SwingConstants.RIGHT, slotIndex++, Long.toString(nxtDate.getTimeInMillis()));
                columnDates.add( item );
            }

            // Advance to the start date of the next column
            switch (TimelineTableModel.viewMode)
            {
                case 0:
                    nxtDate.add(Calendar.DAY_OF_MONTH, 1);
                    break;

                case 1: nxtDate.add(Calendar.DAY_OF_MONTH, 3); break;

                case 2: nxtDate.add(Calendar.DAY_OF_MONTH, 7); break;
                case 3:
                case 4: nxtDate.add(Calendar.MONTH, 1); break;
            }
        }
    }

    private PeriodCalculator getCachedValue(Task item, Date dt)
    {
        PeriodCalculator result = null;
        if (cellCache != null && cellCacheMode == viewMode)
        {
            HashMap hash = (HashMap) cellCache.get(dt);
            if (hash != null)
                result = (PeriodCalculator) hash.get(item);
        }
        return result;
    }

    private PeriodCalculator computeValue(Task item, Date dt)
    {
        PeriodCalculator total = null;
        double charge = 0;

        //// Process all descendants ////
        total = getCachedValue(item, dt);
        if (total == null)
        {
            total = ValueFormatter.portfolioCharge(item, dt, viewMode);
            LinkedList children = item.getChildren();
            if (children != null)
                for (Object child : children)
                {
                    PeriodCalculator tmp = computeValue((Task) child, dt);
                    if (tmp != null)
                        charge += tmp.getAmount();
                }
            if (charge != 0)
            {
                if (total != null)
                    charge += total.getAmount();
                total = new PeriodCalculator( charge, HOURS );
            }

            /// Store to cache ///
            if (cellCache == null || cellCacheMode != viewMode)
            {
                cellCache = new HashMap<Date, HashMap<Task, PeriodCalculator>>();
                cellCacheMode = viewMode;
            }
            HashMap<Task, PeriodCalculator> hash = (HashMap) cellCache.get(dt);
            if (hash == null)
                cellCache.put(dt, hash = new HashMap<Task, PeriodCalculator>());
            hash.put(item, total);
        }

        return total;
    }

    private PeriodCalculator computeCellValue(int row, Date dt)
    {
        PeriodCalculator result = null;
        Account account = null;

        Object object = ItemTableModel2.getItemAt(row);

        if (object instanceof Task)
        {
            result = computeValue((Task) object, dt);
        }
        else if (object instanceof ClassPath)
        {
            ClassPath classPath = (ClassPath) object;
            account = classPath.getAccount();
            result = ValueFormatter.chargeFor(classPath, dt, viewMode);
        }
        else
        {
            Messages.logSevere(MESSAGE);
        }

        // If a resource expense is being displayed and the resource does not
        // work
        // on the given day, then the unavailable value is returned instead.
        if (account != null && viewMode == 0)
        {
            GregorianCalendar calendar = (GregorianCalendar)GregorianCalendar.getInstance();
            calendar.setTime( dt );
            CalendarUtil.truncate( calendar, false );
            if (account.getConvention().isWorkingDay( calendar, true ) == false)
                result = unavailableValue;
        }
        return result;
    }

    public ItemTableModel2 getProvider()
    {
        return provider;
    }

    public int getViewMode()
    {
        return viewMode;
    }

    @Override
    public int getRowCount()
    {
        return provider.getRowCount();
    }

    @Override
    public int getColumnCount()
    {
        return columnDates.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Object result = null;

        /// Lookup displayable object ///
        TaggedItem header = columnDates.get(columnIndex);
        int[] rowMap = ItemTableModel2.getVisibleRows();
        Date cellDate = new Date();
        cellDate.setTime(Long.valueOf(header.tag.toString()));
        result = computeCellValue(rowMap[rowIndex], cellDate);
        if (result == null)
            result = "";

        return result;
    }

    public ColumnSpec getColumnDate(int columnIndex)
    {
        return columnDates.elementAt(columnIndex);
    }
}
