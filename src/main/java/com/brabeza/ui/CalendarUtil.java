/*
 * Calendar helpers: truncate zeroes the time of day and can also move the date to the 1st of its
 * month. quarterOf maps a zero-based month to its quarter; for example, 11 gives 11/3+1 = 4.
 */
package com.brabeza.ui;

import java.util.Calendar;

public class CalendarUtil {
    public static void truncate(Calendar cal, boolean monthStart) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (monthStart)
            cal.set(Calendar.DAY_OF_MONTH, 1);
    }

    public static int quarterOf(int month0) {
        return month0 / 3 + 1;
    }
}
