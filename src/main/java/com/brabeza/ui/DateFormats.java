package com.brabeza.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.mpxj.DateOrder;
import com.brabeza.FormatSettings;

public class DateFormats {

    private static HashMap<Integer,ServerEntry> formatsByKey = new HashMap<Integer, ServerEntry>();

    private static String separator = Settings.dateSeparator().getCurrentText();

    public static final int KEY_DD_MM_YY_HH_MM = FormatSettings.DD_MM_YY_HH_MM.getValue();
    public static String dmyHmA;
    public static String dmyHmB;
    public static final int KEY_DD_MM_YY = FormatSettings.DD_MM_YY.getValue();
    public static String dmyA;
    public static String dmyB;
    public static final int KEY_DD_MMMMM_YYYY_HH_MM = FormatSettings.DD_MMMMM_YYYY_HH_MM.getValue();
    public static String longMonthTimeA;
    public static String longMonthTimeB;
    public static final int KEY_DD_MMMMM_YYYY = FormatSettings.DD_MMMMM_YYYY.getValue();
    public static String longMonthYearA;
    public static String longMonthYearB;
    public static final int KEY_DD_MMM_HH_MM = FormatSettings.DD_MMM_HH_MM.getValue();
    public static String shortMonthTimeA;
    public static String shortMonthTimeB;
    public static final int KEY_DD_MMM_YY = FormatSettings.DD_MMM_YY.getValue();
    public static String shortMonthYearA;
    public static String longMonthA;
    public static final int KEY_DD_MMMMM = FormatSettings.DD_MMMMM.getValue();
    public static String longMonthDayA;
    public static String longMonthDayB;
    public static final int KEY_DD_MMM = FormatSettings.DD_MMM.getValue();
    public static String shortMonthA;
    public static String shortMonthB;
    public static final int KEY_EEE_DD_MM_YY_HH_MM = FormatSettings.EEE_DD_MM_YY_HH_MM.getValue();
    public static String eeeDmyHmA;
    public static String eeeDmyHmB;
    public static final int KEY_EEE_DD_MM_YY = FormatSettings.EEE_DD_MM_YY.getValue();
    public static String eeeDmyA;
    public static String eeeDmyB;
    public static final int KEY_EEE_DD_MMM_YY = FormatSettings.EEE_DD_MMM_YY.getValue();
    public static String eeeShortYearA;
    public static String eeeShortYearB;
    public static final int KEY_EEE_HH_MM = FormatSettings.EEE_HH_MM.getValue();
    public static String timeHmOnly;

    public static final int KEY_DD_MM = FormatSettings.DD_MM.getValue();
    public static String dmA;
    public static String dmB;
    public static final int KEY_DD = FormatSettings.DD.getValue();
    public static String dayOnly;
    public static final int KEY_HH_MM = FormatSettings.HH_MM.getValue();
    public static String timeOnly;
    public static final int KEY_EEE_DD_MMM = FormatSettings.EEE_DD_MMM.getValue();
    public static String eeeDmmmA;
    public static String eeeDmmmB;
    public static final int KEY_EEE_DD_MM = FormatSettings.EEE_DD_MM.getValue();
    public static String eeeDmA;
    public static String eeeDmB;
    public static final int KEY_EEE_DD = FormatSettings.EEE_DD.getValue();
    public static String eeeDayOnly;
    public static final int KEY_DD_MM_YYYY = FormatSettings.DD_MM_YYYY.getValue();
    public static String dmyYearA;
    public static String dmyYearB;
    public static final int KEY_YYYY_MM_DD = FormatSettings.YYYY_MM_DD.getValue();
    public static String ymdA;

    private static final String[] decodedStrings;

    private static final int defaultKey = KEY_DD_MM_YY;

    static {
        decodedStrings = new String[] {
                toDecodedString(toDecodedChars("\\BulQ\u001fV8"/* yy HH:mm */)),
                toDecodedString(toDecodedChars("`~\u0010\u0004}A"/* EEE dd */)),
                toDecodedString(toDecodedChars("\\B"/* yy */)),
                toDecodedString(toDecodedChars("hv"/* MM */)),
                toDecodedString(toDecodedChars("`~\u0010\u0004Th"/* EEE MM */)),
                toDecodedString(toDecodedChars("\\B,]"/* yyyy */)),
                toDecodedString(toDecodedChars("A_"/* dd */)),
                toDecodedString(toDecodedChars("av\u000c"/* DMY */)),
                toDecodedString(toDecodedChars("h\u007f\u000c"/* MDY */)),
                toDecodedString(toDecodedChars("|v\u0011"/* YMD */))
        };

        dmyHmA = decodedStrings[6] + separator + decodedStrings[3] + separator + decodedStrings[0];
        dmyHmB = decodedStrings[3] + separator + decodedStrings[6] + separator + decodedStrings[0];
        dmyA = decodedStrings[6] + separator + decodedStrings[3] + separator + decodedStrings[2];
        dmyB = decodedStrings[3] + separator + decodedStrings[6] + separator + decodedStrings[2];
        longMonthTimeA = toDecodedString(toDecodedChars("A_uiThvu]`\\BulQ\u001fV8"/* dd MMMM yyyy HH:mm */));
        longMonthTimeB = toDecodedString(toDecodedChars("hv\u0018i9A_u]`\\BulQ\u001fV8"/* MMMM dd yyyy HH:mm */));
        longMonthYearA = toDecodedString(toDecodedChars("A_uiThvu]`\\B"/* dd MMMM yyyy */));
        longMonthYearB = toDecodedString(toDecodedChars("hv\u0018i9A_u]`\\B"/* MMMM dd yyyy */));
        shortMonthTimeA = toDecodedString(toDecodedChars("A_uiTh\u001b\u001dl#HV"/* dd MMM HH:mm */));
        shortMonthTimeB = toDecodedString(toDecodedChars("hv\u0018\u0004}A\u001b\u001dl#HV"/* MMM dd HH:mm */));
        shortMonthYearA = toDecodedString(toDecodedChars("A_uiTh\u001b,]"/* dd MMM yy */));
        longMonthA = toDecodedString(toDecodedChars("hv\u0018\u0004}A\u001b,]"/* MMM dd yy */));
        longMonthDayA = toDecodedString(toDecodedChars("A_uiThv"/* dd MMMM */));
        longMonthDayB = toDecodedString(toDecodedChars("hv\u0018i9A_"/* MMMM dd */));
        shortMonthA = toDecodedString(toDecodedChars("A_uiTh"/* dd MMM */));
        shortMonthB = toDecodedString(toDecodedChars("hv\u0018\u0004}A"/* MMM dd */));
        eeeDmyHmA = decodedStrings[1] + separator + decodedStrings[3] + separator + decodedStrings[0];
        eeeDmyHmB = decodedStrings[4] + separator + decodedStrings[6] + separator + decodedStrings[0];
        eeeDmyA = decodedStrings[1] + separator + decodedStrings[3] + separator + decodedStrings[2];
        eeeDmyB = decodedStrings[4] + separator + decodedStrings[6] + separator + decodedStrings[2];
        eeeShortYearA = toDecodedString(toDecodedChars("`~\u0010\u0004}A\u001b\u0018iT\u0005B,"/* EEE dd MMM yy */));
        eeeShortYearB = toDecodedString(toDecodedChars("`~\u0010\u0004Thvu@}\u0005B,"/* EEE MMM dd yy */));
        timeHmOnly = toDecodedString(toDecodedChars("`~\u0010\u0004Qm\u00018I"/* EEE HH:mm */));
        dmA = decodedStrings[6] + separator + decodedStrings[3];
        dmB = decodedStrings[3] + separator + decodedStrings[6];
        dayOnly = decodedStrings[6];
        timeOnly = toDecodedString(toDecodedChars("msoIt"/* HH:mm */));
        eeeDmmmA = toDecodedString(toDecodedChars("`~\u0010\u0004}A\u001b\u0018iT"/* EEE dd MMM */));
        eeeDmmmB = toDecodedString(toDecodedChars("`~\u0010\u0004Thvu@}"/* EEE MMM dd */));
        eeeDmA = decodedStrings[1] + separator + decodedStrings[3];
        eeeDmB = decodedStrings[4] + separator + decodedStrings[6];
        eeeDayOnly = decodedStrings[1];
        dmyYearA = decodedStrings[6] + separator + decodedStrings[3] + separator + decodedStrings[5];
        dmyYearB = decodedStrings[3] + separator + decodedStrings[6] + separator + decodedStrings[5];
        ymdA = decodedStrings[5] + separator + decodedStrings[3] + separator + decodedStrings[6];

        formatsByKey.put(KEY_DD_MM_YY_HH_MM, new ServerEntry(dmyHmA, dmyHmB, KEY_DD_MM_YY_HH_MM));
        formatsByKey.put(KEY_DD_MM_YY, new ServerEntry(dmyA, dmyB, KEY_DD_MM_YY));
        formatsByKey.put(KEY_DD_MMMMM_YYYY_HH_MM, new ServerEntry(longMonthTimeA, longMonthTimeB, KEY_DD_MMMMM_YYYY_HH_MM));
        formatsByKey.put(KEY_DD_MMMMM_YYYY, new ServerEntry(longMonthYearA, longMonthYearB, KEY_DD_MMMMM_YYYY));
        formatsByKey.put(KEY_DD_MMM_HH_MM, new ServerEntry(shortMonthTimeA, shortMonthTimeB, KEY_DD_MMM_HH_MM));
        formatsByKey.put(KEY_DD_MMM_YY, new ServerEntry(shortMonthYearA, longMonthA, KEY_DD_MMM_YY));
        formatsByKey.put(KEY_DD_MMMMM, new ServerEntry(longMonthDayA, longMonthDayB, KEY_DD_MMMMM));
        formatsByKey.put(KEY_DD_MMM, new ServerEntry(shortMonthA, shortMonthB, KEY_DD_MMM));
        formatsByKey.put(KEY_EEE_DD_MM_YY_HH_MM, new ServerEntry(eeeDmyHmA, eeeDmyHmB, KEY_EEE_DD_MM_YY_HH_MM));
        formatsByKey.put(KEY_EEE_DD_MM_YY, new ServerEntry(eeeDmyA, eeeDmyB, KEY_EEE_DD_MM_YY));
        formatsByKey.put(KEY_EEE_DD_MMM_YY, new ServerEntry(eeeShortYearA, eeeShortYearB, KEY_EEE_DD_MMM_YY));
        formatsByKey.put(KEY_EEE_HH_MM, new ServerEntry(timeHmOnly, timeHmOnly, KEY_EEE_HH_MM));
        formatsByKey.put(KEY_DD_MM, new ServerEntry(dmA, dmB, KEY_DD_MM));
        formatsByKey.put(KEY_DD, new ServerEntry(dayOnly, dayOnly, KEY_DD));
        formatsByKey.put(KEY_HH_MM, new ServerEntry(timeOnly, timeOnly, KEY_HH_MM));
        formatsByKey.put(KEY_EEE_DD_MMM, new ServerEntry(eeeDmmmA, eeeDmmmB, KEY_EEE_DD_MMM));
        formatsByKey.put(KEY_EEE_DD_MM, new ServerEntry(eeeDmA, eeeDmB, KEY_EEE_DD_MM));
        formatsByKey.put(KEY_EEE_DD, new ServerEntry(eeeDayOnly, eeeDayOnly, KEY_EEE_DD));
        formatsByKey.put(KEY_DD_MM_YYYY, new ServerEntry(dmyYearA, dmyYearB, KEY_DD_MM_YYYY));
        formatsByKey.put(KEY_YYYY_MM_DD, new ServerEntry(ymdA, ymdA, KEY_YYYY_MM_DD));
    }


    static void initFormats() {

        boolean interruptRequired = BoundProperty.dirty;
        separator = Settings.dateSeparator().getCurrentText();

        dmyHmA = decodedStrings[6] + separator + decodedStrings[3] + separator + decodedStrings[0];
        dmyHmB = decodedStrings[3] + separator + decodedStrings[6] + separator + decodedStrings[0];

        formatsByKey.put(KEY_DD_MM_YY_HH_MM, new ServerEntry(dmyHmA, dmyHmB, KEY_DD_MM_YY_HH_MM));

        dmyA = decodedStrings[6] + separator + decodedStrings[3] + separator + decodedStrings[2];
        dmyB = decodedStrings[3] + separator + decodedStrings[6] + separator + decodedStrings[2];

        formatsByKey.put(KEY_DD_MM_YY, new ServerEntry(dmyA, dmyB, KEY_DD_MM_YY));

        eeeDmyHmA = decodedStrings[1] + separator + decodedStrings[3] + separator + decodedStrings[0];
        eeeDmyHmB = decodedStrings[4] + separator + decodedStrings[6] + separator + decodedStrings[0];

        formatsByKey.put(KEY_EEE_DD_MM_YY_HH_MM, new ServerEntry(eeeDmyHmA, eeeDmyHmB, KEY_EEE_DD_MM_YY_HH_MM));

        eeeDmyA = decodedStrings[1] + separator + decodedStrings[3] + separator + decodedStrings[2];
        eeeDmyB = decodedStrings[4] + separator + decodedStrings[6] + separator + decodedStrings[2];

        formatsByKey.put(KEY_EEE_DD_MM_YY, new ServerEntry(eeeDmyA, eeeDmyB, KEY_EEE_DD_MM_YY));

        dmA = decodedStrings[6] + separator + decodedStrings[3];
        dmB = decodedStrings[3] + separator + decodedStrings[6];

        formatsByKey.put(KEY_DD_MM, new ServerEntry(dmA, dmB, KEY_DD_MM));

        eeeDmA = decodedStrings[1] + separator + decodedStrings[3];
        eeeDmB = decodedStrings[4] + separator + decodedStrings[6];

        formatsByKey.put(KEY_EEE_DD_MM, new ServerEntry(eeeDmA, eeeDmB, KEY_EEE_DD_MM));

        dmyYearA = decodedStrings[6] + separator + decodedStrings[3] + separator + decodedStrings[5];
        dmyYearB = decodedStrings[3] + separator + decodedStrings[6] + separator + decodedStrings[5];

        formatsByKey.put(KEY_DD_MM_YYYY, new ServerEntry(dmyYearA, dmyYearB, KEY_DD_MM_YYYY));
        ymdA = decodedStrings[5] + separator + decodedStrings[3] + separator + decodedStrings[6];
        formatsByKey.put(KEY_YYYY_MM_DD, new ServerEntry(ymdA, ymdA, KEY_YYYY_MM_DD));

        if (SPVFrame.messageCount != 0) {
            BoundProperty.dirty = !interruptRequired;
        }
    }

    static String formatFor(int key, String port) {

        ServerEntry entry = formatsByKey.get(key);
        return null != entry ? entry.getField(port) : dmyA;
    }

    static Vector<String> formatAll(Date date, String port) {

        boolean oldFlag = BoundProperty.dirty;
        initFormats();

        Vector<String> results = new Vector<String>();
        for (ServerEntry entry : formatsByKey.values()) {

            if ( oldFlag ) return results;

            results.add(formatWith(date, entry, port));

            if (oldFlag) break;
        }

        return results;
    }

    private static String formatWith(Date date, ServerEntry entry, String port) {

        return new SimpleDateFormat(entry.getField(port)).format(date);
    }

    static int detectDateOrderIndex() {

        boolean oldFlag = BoundProperty.dirty;
        String format = Settings.datePattern().getCurrentText();
        int i;

        for (ServerEntry entry : formatsByKey.values() ) {

            i = format.equals(entry.getField(decodedStrings[9])) ? 1 : 0;

            if (oldFlag) return i;

            if (i != 0
                    || format.equals(entry.getField(decodedStrings[7]))
                    || format.equals(entry.getField(decodedStrings[8]))) {
                return entry.getPort();
            }

            if (oldFlag) break;
        }

        i = -1;
        return i;
    }

    static String defaultFormat(String port) {
        return formatsByKey.get(defaultKey).getField(port);
    }

    public static String formatWithLocalePattern(Date date) {
        String result = "";

        String pattern = Settings.datePattern().getCurrentText();
        result = new SimpleDateFormat(pattern).format(date);
        return result;
    }

    public static String formatShortDate(Date date) {
        String pattern = Settings.dateOrder().getCurrentText();

        return new SimpleDateFormat(DateFormats.formatFor(KEY_DD_MM_YY, pattern)).format(date);
    }

    public static String formatDayMonth(Date date) {
        String pattern = Settings.dateOrder().getCurrentText();
        return new SimpleDateFormat(formatFor(KEY_DD_MM, pattern)).format(date);
    }
    public static SimpleDateFormat createDateFormat() {
        String pattern = Settings.dateOrder().getCurrentText();
        return new SimpleDateFormat(formatFor(KEY_DD_MM_YY, pattern));
    }

    public static String formatWithDefault(Date date) {
        return createDateFormat().format(date);
    }

    public static DateOrder parseDateOrder(String stored) {

        if ( stored.equals( decodedStrings[7] ) ) {
            return DateOrder.DMY;
        } else if ( stored.equals( decodedStrings[8] ) ) {
            return DateOrder.MDY;
        }

        return DateOrder.YMD;
    }

    // First decoding step: a single-character literal has its character flipped.
    private static char[] toDecodedChars(String s) {

        char[] cc = s.toCharArray();

        if (cc.length < 2 && cc.length != 0) {
            cc[0] ^= 25;
        }

        return cc;
    }

    // Second decoding step: every character is XORed with a key cycling over five values.
    private static String toDecodedString(char[] cc) {

        char[] chars = cc;

        for ( int i = 0; i < chars.length; i++ ) {

            chars[i] ^= (char) (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 25 : 36 : 85 : 59 : 37);
        }

        return new String(chars).intern();
    }

}
