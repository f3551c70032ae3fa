package com.brabeza.ui;

/** Maps a TimeScale ordinal to the case of TimelinePanel4's period switch. */
class TimeScaleMap {
    static final int[] caseIndex = new int[TimeScale.values().length];

    static {
        caseIndex[TimeScale.WEEK.ordinal()] = 0;
        caseIndex[TimeScale.QUARTER.ordinal()] = 1;
        caseIndex[TimeScale.YEAR.ordinal()] = 2;
        caseIndex[TimeScale.DAY.ordinal()] = 3;
        caseIndex[TimeScale.MONTH.ordinal()] = 4;
    }
}
