/*
 * Lists eight units in a fixed ordinal order, which getInstance and Amount's label table both
 * index by. It maps MPXJ time units onto these values. It also gives each unit's length in working
 * minutes from the document's per-day, per-week and days-per-month settings.
 */
package com.brabeza;

import net.sf.mpxj.TimeUnit;

/**
 * Units of durations and work, with quarters and half-years that MPXJ lacks.
 */
public enum DurationUnit {
    MINUTES, HOURS, DAYS, WEEKS, MONTHS, QUARTERS, HALF_YEARS, YEARS;

    public static DurationUnit getInstance(int index) {
        DurationUnit[] units = values();
        // Out-of-range indexes give DAYS.
        return index >= 0 && index < units.length ? units[index] : DAYS;
    }

    static DurationUnit fromTimeUnit(TimeUnit unit) {
        // Null, days, elapsed days and any other unmatched unit become DAYS. Elapsed units map to
        // their plain counterpart, losing the elapsed distinction.
        if (unit == null) {
            return DAYS;
        }
        switch (unit) {
            case MINUTES:
            case ELAPSED_MINUTES:
                return MINUTES;
            case HOURS:
            case ELAPSED_HOURS:
                return HOURS;
            case WEEKS:
            case ELAPSED_WEEKS:
                return WEEKS;
            case MONTHS:
            case ELAPSED_MONTHS:
                return MONTHS;
            case YEARS:
            case ELAPSED_YEARS:
                return YEARS;
            default:
                return DAYS;
        }
    }

    /** Working minutes in one of this unit, by the document's calendar settings. */
    double minutes(ItemSource settings) {
        // Without settings, a day is 480 minutes, a week 2400 and a month 20 days. That makes a
        // month 9600 minutes, a quarter 28800 and a year 115200.
        double perDay = settings == null ? 480.0 : settings.getMinutesPerDay();
        double perWeek = settings == null ? 2400.0 : settings.getMinutesPerWeek();
        double perMonth = perDay * (settings == null ? 20.0 : settings.getDaysPerMonth());
        // Quarters, half-years and years are multiples of the month, not of the week, so they
        // follow days-per-month rather than minutes-per-week.
        switch (this) {
            case MINUTES:
                return 1.0;
            case HOURS:
                return 60.0;
            case DAYS:
                return perDay;
            case WEEKS:
                return perWeek;
            case MONTHS:
                return perMonth;
            case QUARTERS:
                return perMonth * 3;
            case HALF_YEARS:
                return perMonth * 6;
            default:
                return perMonth * 12;
        }
    }
}
