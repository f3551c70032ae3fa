/*
 * The setters fill an entry field by field. validate checks the date order, the percent range and
 * the amounts, and returns the matching localized error texts. getSummary joins the task's value 1
 * and every value that was set into one comma-separated line. Unset fields stay null and percent
 * uses -1 for unset, so both methods skip them.
 */
package com.brabeza.ui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.brabeza.Amount;
import com.brabeza.Task;

/** Collects a task update typed into TransactionPanel, checks it against the task and describes it. */
public class EntryBuilder {
    private Task task;
    private String note;
    private Date date;
    private Amount amount;
    private Date secondDate;
    private Date referenceDate;
    /**
     * -1 marks the percent as not entered; any other value outside 0 to 100 fails validation.
     */
    private int percent = -1;
    private Amount editAmount;
    private Date endDate;
    private Amount removeAmount;

    public void setTask(Task task) { this.task = task; }

    public void setNote(String note) { this.note = note; }

    public void setDate(Date date) { this.date = date; }

    public void setAmount(Amount amount) { this.amount = amount; }

    public void setSecondDate(Date secondDate) { this.secondDate = secondDate; }

    public void setReferenceDate(Date referenceDate) { this.referenceDate = referenceDate; }

    public void setPercent(int percent) { this.percent = percent; }

    public void setEditAmount(Amount editAmount) { this.editAmount = editAmount; }

    public void setEndDate(Date endDate) { this.endDate = endDate; }

    public void setRemoveAmount(Amount removeAmount) { this.removeAmount = removeAmount; }

    /** The error texts of the entry for this task; empty when it is valid. */
    public ArrayList validate(Task target) {
        ArrayList<String> errors = new ArrayList<String>();
        // Only this null check reads target; the checks after it read this builder's own fields.
        if (null == target) {
            errors.add(LocaleStrings.getLocalized("entry.invalid.task"));
            return errors;
        }
        // date falls back to referenceDate, and secondDate to endDate. The order check runs only
        // when both sides are set: for example, date on day 5 with endDate on day 1 adds the dates
        // error.
        Date first = null != date ? date : referenceDate;
        Date second = null != secondDate ? secondDate : endDate;
        if (null != first && null != second && second.before(first)) {
            errors.add(LocaleStrings.getLocalized("entry.invalid.dates"));
        }
        if (percent != -1 && (percent < 0 || percent > 100)) {
            errors.add(LocaleStrings.getLocalized("entry.invalid.percent"));
        }
        // Each negative amount adds its own copy of the amount error, so two negative amounts give
        // two identical entries.
        for (Amount a : new Amount[] { amount, editAmount, removeAmount }) {
            if (null != a && a.getAmount() < 0) {
                errors.add(LocaleStrings.getLocalized("entry.invalid.amount"));
            }
        }
        return errors;
    }

    /** One line naming the task and the values entered. */
    public String getSummary() {
        // Dates use the pattern from Settings. Dates come first, then amounts, percent and note,
        // each after ", ", so a null task makes the line start with ", ".
        SimpleDateFormat format = new SimpleDateFormat(Settings.getDateFormat());
        StringBuilder sb = new StringBuilder();
        if (null != task) sb.append(task.getValue(1));
        for (Date d : new Date[] { date, referenceDate, secondDate, endDate }) {
            if (null != d) sb.append(", ").append(format.format(d));
        }
        for (Amount a : new Amount[] { amount, editAmount, removeAmount }) {
            if (null != a) sb.append(", ").append(a.toString());
        }
        if (percent != -1) sb.append(", ").append(percent).append('%');
        if (null != note && note.length() > 0) sb.append(", ").append(note);
        return sb.toString();
    }
}
