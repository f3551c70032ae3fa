/*
 * Holds a start and end date as two GregorianCalendar fields set from the given Date values, and
 * gives them back as Date through the getters.
 */
package com.brabeza.ui;

import java.util.Date;
import java.util.GregorianCalendar;

public class DateRange {
    private GregorianCalendar startCalendar = null;
    private GregorianCalendar endCalendar = null;

    public DateRange(Date startDate, Date endDate){
        // If either date is null, neither calendar is created and both fields stay null.
        if ((null == startDate) || (null == endDate))
            return;

        this.startCalendar = new GregorianCalendar();
        this.startCalendar.setTime(startDate);

        this.endCalendar = new GregorianCalendar();
        this.endCalendar.setTime(endDate);
    }

    public Date getStart() {
        return this.startCalendar.getTime();
    }

    public Date getEnd() {
        return this.endCalendar.getTime();
    }
}
