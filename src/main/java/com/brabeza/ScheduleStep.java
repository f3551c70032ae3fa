package com.brabeza;

import java.util.Date;

import net.sf.mpxj.TimephasedWork;

/**
 * One period of an assignment's timephased work.
 */
public class ScheduleStep {
    private final TimephasedWork work;
    private final ItemSource document;

    ScheduleStep(TimephasedWork work, ItemSource document) {
        this.work = work;
        this.document = document;
    }

    public Date getStartDate() {
        return ItemSource.toDate(work.getStart());
    }

    public Date getEndDate() {
        return ItemSource.toDate(work.getFinish());
    }

    /** Work per working day in this period. */
    public Amount getDailyLimit() {
        return Amount.ofWork(work.getAmountPerDay(), document);
    }

    /** Work of the whole period. */
    public Amount getTotal() {
        return Amount.ofWork(work.getTotalAmount(), document);
    }
}
