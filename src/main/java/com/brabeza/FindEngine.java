package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import net.sf.mpxj.DateOrder;

/**
 * The find engine: searches the resources' names and the tasks' name, notes and
 * Text1-30 for a text (every word of it must occur in the field), or the tasks' date fields for a date,
 * giving one ResultRow per matching field. Option 0 searches all these fields, option 1 the task names only.
 * Keeps the texts searched for.
 */
public class FindEngine {
    public static final int ALL_FIELDS = 0;
    public static final int NAMES = 1;

    /** Columns holding dates, searched when the text reads as a date; a hit in a finish is given under its start
     *  column (2, 17, 22, 131), as the results page groups each start with its finish. */
    private static final int[] DATE_COLUMNS = {2, 3, 17, 14, 22, 21, 131, 130,
            39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71,
            140, 141, 142, 143, 144, 145, 146, 147, 148, 149};

    private final LinkedList<String> names = new LinkedList<>();

    public Vector<ResultRow> search(String text, int option, DateOrder order, ItemSource document) {
        Vector<ResultRow> rows = new Vector<>();
        if (text == null || text.trim().isEmpty()) {
            return rows;
        }
        text = text.trim();
        // Removing before adding keeps each text once, so a repeated search moves to the front
        // instead of taking a second slot; the loop below then caps the history at ten.
        names.remove(text);
        names.addFirst(text);
        while (names.size() > 10) {
            names.removeLast();
        }
        Date date = parseDate(text, order);
        Vector values = new Vector();
        // Under NAMES a text that reads as a date is not searched as a date; it falls through to
        // the word search over task names.
        if (date != null && option != NAMES) {
            values.add(date);
            for (Task task : document.getTasks()) {
                for (int column : DATE_COLUMNS) {
                    Object v = task.getValue(column);
                    // Finish columns are reported under their start column, e.g. a hit in 3 gives
                    // a row for column 2.
                    int group = column == 3 ? 2 : column == 14 ? 17 : column == 21 ? 22 : column == 130 ? 131 : column;
                    // The last-row check keeps one row per task when its start and finish fall on
                    // the same day. This relies on each finish following its start in
                    // DATE_COLUMNS.
                    if (v instanceof Date && sameDay((Date) v, date) && (rows.isEmpty()
                            || rows.lastElement().getItem() != task || rows.lastElement().getColumnIds()[0] != group)) {
                        rows.add(new ResultRow(task, new Integer[]{group}, values));
                    }
                }
            }
            return rows;
        }
        // Every word must occur in the field, in any order. All rows share this one values vector.
        for (String word : text.split("\\s+")) {
            values.add(word);
        }
        List<Account> resources = document.getResources();
        if (resources != null && option != NAMES) {
            for (Account account : resources) {
                if (found(account.getName(), values)) {
                    rows.add(new ResultRow(account, new Integer[]{6}, values));
                }
            }
        }
        List<Task> tasks = document.getTasks();
        // All task names are searched before any notes (184), so name hits come first in the
        // results.
        for (int column : option == NAMES ? new int[]{1} : new int[]{1, 184}) {
            for (Task task : tasks) {
                if (found(task.getValue(column), values)) {
                    rows.add(new ResultRow(task, new Integer[]{column}, values));
                }
            }
        }
        // Under NAMES an empty list is walked, so the Text fields are skipped.
        for (Task task : option == NAMES ? new LinkedList<Task>() : tasks) {
            for (int column = 150; column < 180; column++) {
                if (found(task.getValue(column), values)) {
                    rows.add(new ResultRow(task, new Integer[]{column}, values));
                }
            }
        }
        return rows;
    }

    /** The texts searched for, the latest first. */
    public LinkedList<String> getNames() {
        return names;
    }

    private static boolean found(Object field, Vector values) {
        // Null and non-text values never match, and neither does an empty text.
        if (!(field instanceof String) || ((String) field).isEmpty()) {
            return false;
        }
        String text = ((String) field).toLowerCase();
        for (Object v : values) {
            if (!text.contains(((String) v).toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameDay(Date a, Date b) {
        // Both dates are compared as days in the default time zone.
        Calendar x = new GregorianCalendar(), y = new GregorianCalendar();
        x.setTime(a);
        y.setTime(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }

    /** A text of three numbers split by '/', '.' or '-' in the given order, or null. */
    static Date parseDate(String text, DateOrder order) {
        String[] parts = text.split("[/.\\-]");
        if (parts.length != 3) {
            return null;
        }
        int[] n = new int[3];
        try {
            for (int i = 0; i < 3; i++) {
                n[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        int day, month, year;
        if (order == DateOrder.DMY) {
            day = n[0]; month = n[1]; year = n[2];
        } else if (order == DateOrder.YMD) {
            year = n[0]; month = n[1]; day = n[2];
        } else {
            // Any other order, null included, is read month first.
            month = n[0]; day = n[1]; year = n[2];
        }
        // Two-digit years are taken as 2000 onwards: "5/3/24" in month-first order is 3 May 2024.
        if (year < 100) {
            year += 2000;
        }
        // This is only a rough bound. The non-lenient calendar rejects days the month lacks, such
        // as 31/2, when getTime throws.
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return null;
        }
        GregorianCalendar c = new GregorianCalendar();
        c.setLenient(false);
        c.clear();
        c.set(year, month - 1, day);
        try {
            return c.getTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
