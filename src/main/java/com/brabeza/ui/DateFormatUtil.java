package com.brabeza.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Formats a date as the licence file's dates are written (yyyy-MM-dd). */
public class DateFormatUtil {
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
