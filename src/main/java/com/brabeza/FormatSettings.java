/*
 * Holds a date format as a number together with its date order and separator. The twenty constants
 * cover values 0 to 19; each uses "/" as its separator and day-month-year order, except
 * YYYY_MM_DD, which uses year-month-day. The package constructor reads the same three settings
 * from a project's properties instead. Because the number doubles as the position in the options
 * combo, changing a constant's value reorders that list.
 */
package com.brabeza;

import net.sf.mpxj.DateOrder;
import net.sf.mpxj.ProjectDateFormat;
import net.sf.mpxj.ProjectProperties;

/**
 * A date format with its date order and separator. Values 0..17 are MPXJ's ProjectDateFormat; dd/MM/yyyy is 18 and
 * yyyy/MM/dd 19: the options combo lists the formats by value, so its position is the value.
 */
public class FormatSettings {
    /**
     * Constants 0 to 17 follow MPXJ's numbering, while 18 and 19 are numbers of this class.
     */
    public static final FormatSettings DD_MM_YY_HH_MM = new FormatSettings(0, DateOrder.DMY);
    public static final FormatSettings DD_MM_YY = new FormatSettings(1, DateOrder.DMY);
    public static final FormatSettings DD_MMMMM_YYYY_HH_MM = new FormatSettings(2, DateOrder.DMY);
    public static final FormatSettings DD_MMMMM_YYYY = new FormatSettings(3, DateOrder.DMY);
    public static final FormatSettings DD_MMM_HH_MM = new FormatSettings(4, DateOrder.DMY);
    public static final FormatSettings DD_MMM_YY = new FormatSettings(5, DateOrder.DMY);
    public static final FormatSettings DD_MMMMM = new FormatSettings(6, DateOrder.DMY);
    public static final FormatSettings DD_MMM = new FormatSettings(7, DateOrder.DMY);
    public static final FormatSettings EEE_DD_MM_YY_HH_MM = new FormatSettings(8, DateOrder.DMY);
    public static final FormatSettings EEE_DD_MM_YY = new FormatSettings(9, DateOrder.DMY);
    public static final FormatSettings EEE_DD_MMM_YY = new FormatSettings(10, DateOrder.DMY);
    public static final FormatSettings EEE_HH_MM = new FormatSettings(11, DateOrder.DMY);
    public static final FormatSettings DD_MM = new FormatSettings(12, DateOrder.DMY);
    public static final FormatSettings DD = new FormatSettings(13, DateOrder.DMY);
    public static final FormatSettings HH_MM = new FormatSettings(14, DateOrder.DMY);
    public static final FormatSettings EEE_DD_MMM = new FormatSettings(15, DateOrder.DMY);
    public static final FormatSettings EEE_DD_MM = new FormatSettings(16, DateOrder.DMY);
    public static final FormatSettings EEE_DD = new FormatSettings(17, DateOrder.DMY);
    public static final FormatSettings DD_MM_YYYY = new FormatSettings(18, DateOrder.DMY);
    public static final FormatSettings YYYY_MM_DD = new FormatSettings(19, DateOrder.YMD);

    private final int value;
    private final DateOrder order;
    private final String separator;

    private FormatSettings(int value, DateOrder order) {
        this.value = value;
        this.order = order;
        // The constants always use "/"; only a project read through the other constructor carries
        // its own separator.
        this.separator = "/";
    }

    /** The date format, order and separator of a project. */
    FormatSettings(ProjectProperties properties) {
        ProjectDateFormat format = properties.getDateFormat();
        // A missing format falls back to DD_MM_YY (1). MPXJ's DD_MM_YYYY maps to this class's 18;
        // every other format keeps MPXJ's own value.
        this.value = format == null ? DD_MM_YY.value : format == ProjectDateFormat.DD_MM_YYYY ? DD_MM_YYYY.value : format.getValue();
        // A project with no date order defaults to month-day-year, unlike the constants, which use
        // day-month-year.
        this.order = properties.getDateOrder() == null ? DateOrder.MDY : properties.getDateOrder();
        this.separator = String.valueOf(properties.getDateSeparator());
    }

    public int getValue() {
        return value;
    }

    /** Which part of the date comes first. */
    public DateOrder getFormatFirst() {
        return order;
    }

    public String getDateSeparator() {
        return separator;
    }
}
