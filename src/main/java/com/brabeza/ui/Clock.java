/*
 * Computes a date range and stores it in static fields that getStart and getEnd expose to any
 * caller. refresh recomputes the range: dates from the ItemSource are used when both exist;
 * otherwise the range comes from the tasks of the document held by SPVFrame, or from a fixed
 * window starting now when there are no tasks.
 */
package com.brabeza.ui;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.ListIterator;

import com.brabeza.ItemSource;
import com.brabeza.Task;

public class Clock
    implements ItemListener3
{

    public Clock()
    {
    }

    public void computeRange(ItemSource itemsource)
        throws Exception
    {
        boolean flag = LocaleStrings.enabled;
        start = itemsource.getStartDate();
        end = itemsource.getFinishDate();
        // Both source dates must be present to skip the scan; if only one is set, both fields are
        // replaced below.
        if(null != start && null != end)
            return;
        Date date = null;
        Date date1 = null;
        boolean flag1 = false;
        LinkedList linkedlist = SPVFrame.getDocument().getTasks();
        if(linkedlist == null || linkedlist.size() == 0)
        {
            start = (new GregorianCalendar()).getTime();
            end = new Date(start.getTime());
            // 2592000000 ms is 30 days (30 × 86,400,000), so an empty document gets a 30-day range
            // starting now.
            end.setTime(start.getTime() + 2592000000L);
            return;
        }
        // Widen the range to the earliest start and latest finish of all tasks
        ListIterator listiterator = linkedlist.listIterator(0);
scan:
        do
        {
            do
            {
                if(!listiterator.hasNext())
                    break;
                Task task = (Task)listiterator.next();
                Date date2 = (Date)task.getValue(2);
                Date date3 = (Date)task.getValue(3);
                if(flag)
                    break scan;
                // The first task sets both bounds; later tasks only move start earlier or end
                // later.
                if(!flag1)
                {
                    date = date2;
                    date1 = date3;
                    flag1 = true;
                } else
                {
                    if(date.after(date2))
                        date = date2;
                    if(date1.before(date3))
                    {
                        date1 = date3;
                        if(flag)
                        {
                            date = date2;
                            date1 = date3;
                            flag1 = true;
                        }
                    }
                }
            } while(!flag);
            start = date;
            break;
        } while(true);
        end = date1;
    }

    public static Date getStart()
    {
        return start;
    }

    public static Date getEnd()
    {
        return end;
    }

    @Override
    public void refresh(ItemSource itemsource)
        throws OutOfMemoryError, Exception
    {
        computeRange(itemsource);
    }

    /**
     * These are static, so every Clock instance shares and overwrites the same range.
     */
    static Date start = null;
    static Date end = null;

}
