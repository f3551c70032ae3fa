package com.brabeza;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.sf.mpxj.ResourceAssignment;
import net.sf.mpxj.TimephasedWork;
import net.sf.mpxj.WorkContour;

/**
 * An assignment of a resource to a task.
 */
public class ClassPath {
    private static final WorkContour[] CONTOURS = {WorkContour.FLAT, WorkContour.BACK_LOADED,
            WorkContour.FRONT_LOADED, WorkContour.DOUBLE_PEAK, WorkContour.EARLY_PEAK, WorkContour.LATE_PEAK,
            WorkContour.BELL, WorkContour.TURTLE, WorkContour.CONTOURED};

    private final ResourceAssignment source;
    private final Task task;
    private final Account account;
    private final ItemSource document;

    public ClassPath(ResourceAssignment source, Task task, Account account, ItemSource document) {
        this.source = source;
        this.task = task;
        this.account = account;
        this.document = document;
    }

    public ResourceAssignment getSource() {
        return source;
    }

    public Account getAccount() {
        return account;
    }

    public Account getOwner() {
        return account;
    }

    public Account getItem() {
        return account;
    }

    /** The calendar the work is counted by: the resource's, or the task's for work without a resource. */
    public DayCountConvention getConvention() {
        return account != null ? account.getConvention() : new DayCountConvention(task.getSourceTask().getEffectiveCalendar());
    }

    public Task getTask() {
        return task;
    }

    public Task getPortfolio() {
        return task;
    }

    public Date getStartDate() {
        return ItemSource.toDate(source.getStart());
    }

    public Date getEndDate() {
        return ItemSource.toDate(source.getFinish());
    }

    /** Units, in percent (100 = full time). */
    public double getRate() {
        Number units = source.getUnits();
        return units == null ? 100.0 : units.doubleValue();
    }

    /** The units, as shown. */
    public Number getValue() {
        return Double.valueOf(getRate());
    }

    /** The work contour (MPXJ's WorkContour value); 8 (contoured) only with timephased work. */
    public int getType() {
        WorkContour contour = source.getWorkContour();
        if (contour == null) {
            return 0;
        }
        if (contour == WorkContour.CONTOURED && getSchedule().isEmpty()) {
            return 0;
        }
        for (int i = 0; i < CONTOURS.length; i++) {
            if (CONTOURS[i] == contour) {
                return i;
            }
        }
        return 0;
    }

    /** The assignment's work. */
    public Amount getCap() {
        return Amount.ofWork(source.getWork(), document);
    }

    /** A tenth of the work, in minutes. */
    public double getThreshold() {
        return getCap().convert(DurationUnit.MINUTES).getValue() / 10.0;
    }

    /** The timephased work (empty when the file has none). */
    public List<ScheduleStep> getSchedule() {
        List<ScheduleStep> steps = new LinkedList<ScheduleStep>();
        List<TimephasedWork> work = source.getTimephasedWork();
        if (work != null) {
            for (TimephasedWork item : work) {
                steps.add(new ScheduleStep(item, document));
            }
        }
        return steps;
    }
}
