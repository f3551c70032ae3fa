package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;

/** Tasks that start or finish within the whole days from the first date to the last (times dropped). */
public class PlainDateRangeRules {
    public static LinkedList<ListEntry> create(Date from, Date to) {
        // The end is one millisecond before the next midnight, so the whole last day counts: 5 May
        // 15:00 becomes 5 May 23:59:59.999.
        return BetweenDatesRules.create(dayStart(from, 0), new Date(dayStart(to, 1).getTime() - 1));
    }

    static Date dayStart(Date date, int daysLater) {
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The time is cleared first, so adding days keeps the result at local midnight.
        c.add(Calendar.DATE, daysLater);
        return c.getTime();
    }
}
