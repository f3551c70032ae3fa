/*
 * Adapts an MPXJ ProjectCalendar to the inputs the views use. Millisecond instants become
 * LocalDateTime values through ItemSource.toLocal before the calendar counts working minutes.
 * java.util.Calendar days are converted in the system default zone before working-day checks.
 */
package com.brabeza;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectCalendar;
import net.sf.mpxj.TimeUnit;

/**
 * The working calendar of a resource.
 */
public class DayCountConvention {
    private final ProjectCalendar calendar;

    public DayCountConvention(ProjectCalendar calendar) {
        this.calendar = calendar;
    }

    /** Working minutes between two instants (milliseconds). */
    public double amountBetween(long start, long end) {
        // Empty or reversed intervals return zero without consulting the calendar.
        if (end <= start) {
            return 0.0;
        }
        LocalDateTime from = ItemSource.toLocal(new Date(start));
        LocalDateTime to = ItemSource.toLocal(new Date(end));
        Duration work = calendar.getWork(from, to, TimeUnit.MINUTES);
        // A null result from the calendar counts as zero working minutes.
        return work == null ? 0.0 : work.getDuration();
    }

    /** Whether the day of cal is a working day, calendar exceptions included. */
    public boolean isWorkingDay(Calendar cal, boolean withExceptions) {
        LocalDateTime date = LocalDateTime.ofInstant(cal.toInstant(), ZoneId.systemDefault());
        // With exceptions, the specific date is checked, so holidays and other exception days
        // count. Without them, only the weekday pattern decides.
        if (withExceptions) {
            return calendar.isWorkingDate(date.toLocalDate());
        }
        return calendar.isWorkingDay(date.getDayOfWeek());
    }

    public boolean isInPeriod(Calendar cal, boolean withExceptions) {
        return isWorkingDay(cal, withExceptions);
    }

    public boolean isNonWorkingDay(Calendar cal, boolean withExceptions) {
        return !isWorkingDay(cal, withExceptions);
    }
}
