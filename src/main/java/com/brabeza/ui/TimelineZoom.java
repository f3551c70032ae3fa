/*
 * Computes the visible date range and axis of a timeline at one of five levels, from 0, which
 * widens to weeks, to 4, which widens to years. setRange snaps the dates to whole days, widens
 * them to the current level's period bounds, builds or resets the DateScale axis with that level's
 * scale, then pads the end by the padding setting. zoomIn and zoomOut step the level within 0 to
 * 4; the change reaches the dates and axis only on the next setRange call.
 */
package com.brabeza.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimelineZoom {
    public float scale;
    private Date startDate;
    private Date endDate;
    DateScale axis;
    int scaleLevel;
    /**
     * One calendar shared by startOfDay and endOfDay across all instances; each call first sets
     * its time from the argument.
     */
    private static GregorianCalendar calendar = (GregorianCalendar) GregorianCalendar.getInstance();

    public TimelineZoom(int scaleLevel) {
        this.scale = 16.0F;
        this.startDate = null;
        this.endDate = null;
        this.axis = null;
        this.scaleLevel = scaleLevel;
    }

    /**
     * Returns a new Date with hour, minute and second zeroed, in the calendar's default time zone.
     */
    public static Date startOfDay(Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime();
    }

    /**
     * Last millisecond of the same day, 23:59:59.999, so a range ending here covers the whole day.
     */
    public static Date endOfDay(Date date) {
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public void setRange(Date start, Date end) {
        int mode = AppContext2.flag;
        // A null bound leaves the previous range, axis and end date unchanged.
        if (null == start || null == end) {
            return;
        }

        this.startDate = startOfDay(start);
        this.endDate = endOfDay(end);
        // A separate calendar for widening, independent of the shared static one.
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(this.startDate);
        // The scale comes from the start date's year before any widening, so levels 3 and 4 use
        // that year's day count.
        float unitScale = this.scaleFor(cal);
        switch (this.scaleLevel) {
            case 0:
                // Calendar numbers Sunday as 1, so subtracting DAY_OF_WEEK - 1 days lands on
                // Sunday. A Wednesday start (4) moves back 3 days, then 7 more, to the Sunday of
                // the week before.
                cal.add(Calendar.DAY_OF_YEAR, -1 * (cal.get(Calendar.DAY_OF_WEEK) - 1));
                cal.add(Calendar.DATE, -1 * 7);
                this.startDate = cal.getTime();
                cal.setTime(this.endDate);
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);
                cal.set(Calendar.SECOND, 59);
                // A Wednesday end (4) moves forward 7 - 4 + 7 = 10 days, to the Saturday of the
                // following week, keeping 23:59:59 and the .999 from endOfDay.
                cal.add(Calendar.DAY_OF_YEAR, 7 - cal.get(Calendar.DAY_OF_WEEK) + 7);
                this.endDate = cal.getTime();
                // With AppContext2.flag zero, each case stops at its break; otherwise control
                // falls into the next case and widens again from the calendar as left.
                if (mode == 0) {
                    break;
                }
                // falls through
            case 1:
            case 2:
                // Levels 1 and 2 share these bounds; the start comes from the calendar after
                // CalendarUtil.truncate.
                CalendarUtil.truncate(cal, true);
                this.startDate = cal.getTime();
                cal.add(Calendar.MONTH, -1 * 1);
                cal.setTime(this.endDate);
                // Month set one past the end's month; the lenient calendar rolls December into
                // January of the next year.
                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
                CalendarUtil.truncate(cal, true);
                // One more month, then back one minute, so the end sits one minute before that
                // boundary.
                cal.add(Calendar.MONTH, 1);
                cal.add(Calendar.MINUTE, -1);
                this.endDate = cal.getTime();
                if (mode == 0) {
                    break;
                }
                // falls through
            case 3:
                // The month index 3 * quarter - 6 can be negative; the lenient calendar then moves
                // into the previous year instead of failing.
                cal.set(Calendar.MONTH, 3 * CalendarUtil.quarterOf(cal.get(Calendar.MONTH)) - 3 - 3 * 1);
                CalendarUtil.truncate(cal, true);
                this.startDate = cal.getTime();
                cal.setTime(this.endDate);
                // The end goes to three months past the end's quarter index times three,
                // truncated, then back one minute.
                cal.set(Calendar.MONTH, 3 * CalendarUtil.quarterOf(cal.get(Calendar.MONTH)) + 3 * 1);
                CalendarUtil.truncate(cal, true);
                cal.add(Calendar.MINUTE, -1);
                this.endDate = cal.getTime();
                if (mode == 0) {
                    break;
                }
                // falls through
            case 4:
                // January of the previous year, then truncated.
                cal.set(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, -1 * 1);
                CalendarUtil.truncate(cal, true);
                this.startDate = cal.getTime();
                cal.setTime(this.endDate);
                // December 31 of the following year; truncate is called with false here.
                cal.set(Calendar.MONTH, 11);
                cal.set(Calendar.DAY_OF_MONTH, 31);
                cal.add(Calendar.YEAR, 1);
                CalendarUtil.truncate(cal, false);
                this.endDate = cal.getTime();
        }

        // The first call creates the axis; later calls reset the same object's origin and scale,
        // so a reference from getAxis sees the update.
        if (this.axis == null) {
            this.axis = new DateScale(this.startDate, unitScale);
            if (mode != 0) {
                this.axis.reset(this.startDate, unitScale);
            }
        } else {
            this.axis.reset(this.startDate, unitScale);
        }

        // Padding in axis units past the end: 144 when the setting matches texts[2] or texts[0],
        // 72 for texts[1], and none for any other value. toDate turns the padded position back
        // into the new end date.
        String period = Settings.getInstance().getPeriod();
        float position;
        if (period.equals(Messages.getLocalized(texts[2]))) {
            position = 144.0F + this.axis.toValue(this.endDate);
            this.endDate = this.axis.toDate(position);
            // With flag zero, the first match returns, so only one padding applies.
            if (mode == 0) {
                return;
            }
        }

        if (period.equals(Messages.getLocalized(texts[1]))) {
            position = 72.0F + this.axis.toValue(this.endDate);
            this.endDate = this.axis.toDate(position);
            if (mode == 0) {
                return;
            }
        }

        if (period.equals(Messages.getLocalized(texts[0]))) {
            position = 144.0F + this.axis.toValue(this.endDate);
            this.endDate = this.axis.toDate(position);
        }

    }

    public int getScaleLevel() {
        return this.scaleLevel;
    }

    /**
     * There is no range check; a level outside 0 to 4 skips every widening case and gets scale 16
     * from computeScale's default.
     */
    public void setScaleLevel(int scaleLevel) {
        this.scaleLevel = scaleLevel;
    }

    /**
     * Stops at 4; setRange must run again for the new level to take effect.
     */
    public void zoomOut() {
        if (this.scaleLevel != 4) {
            ++this.scaleLevel;
        }

    }

    /**
     * Stops at 0, the week level.
     */
    public void zoomIn() {
        if (this.scaleLevel != 0) {
            --this.scaleLevel;
        }

    }

    public DateScale getAxis() {
        return this.axis;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * Levels 1 and 2 are 16/3 and 16/7. Levels 3 and 4 divide 32 and 16 by the average month
     * length of the calendar's year, since 6 is Calendar.DAY_OF_YEAR. For 365 days, 365/12 is
     * about 30.42, giving about 1.05 and 0.53.
     */
    private static float computeScale(int level, GregorianCalendar cal) {
        switch(level) {
            case 1:
                return 5.3333335F;
            case 2:
                return 2.2857144F;
            case 3:
                return 32.0F / ((float)cal.getActualMaximum(6) / 12.0F);
            case 4:
                return 16.0F / ((float)cal.getActualMaximum(6) / 12.0F);
            default:
                return 16.0F;
        }
    }

    /**
     * Uses the current level, so the result changes after zoomIn or zoomOut even for the same
     * calendar.
     */
    public float scaleFor(GregorianCalendar cal) {
        return computeScale(this.scaleLevel, cal);
    }

    // XOR-decodes a string constant with a five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 20;
                    break;
                default:
                    key = 81;
                    break;
            }
            // XOR with the same cycling key is its own inverse.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Message keys looked up through Messages.getLocalized and compared with the period setting in
     * setRange.
     */
    private static final String[] texts = {decode("gczf%*{zp5me|:5amza=p"/* chart.padding.default */), decode("gczf%*{zp5me|:\"ijwx"/* chart.padding.small */), decode("gczf%*{zp5me|:=ey|q"/* chart.padding.large */)};
}
