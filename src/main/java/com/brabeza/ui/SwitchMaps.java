/*
 * Static tables built once when the class loads, each indexed by an MPXJ enum ordinal. priority
 * numbers the eight listed constraint types from 1 to 8 in that order. category marks two task
 * types and scheduleMode marks one mode, and every constant that is not set stays 0.
 */
package com.brabeza.ui;

import net.sf.mpxj.ConstraintType;
import net.sf.mpxj.TaskMode;
import net.sf.mpxj.TaskType;

/** Ordinal maps for the switches over MPXJ enums in LookupTable (1-based case numbers, 0 = default). */
public class SwitchMaps {
    /**
     * Each array is sized from its enum's values(), so every ordinal has a slot.
     */
    public static final int[] priority = new int[ConstraintType.values().length];
    public static final int[] category = new int[TaskType.values().length];
    public static final int[] scheduleMode = new int[TaskMode.values().length];

    static {
        ConstraintType[] order = { ConstraintType.AS_SOON_AS_POSSIBLE, ConstraintType.AS_LATE_AS_POSSIBLE,
                ConstraintType.MUST_START_ON, ConstraintType.MUST_FINISH_ON, ConstraintType.START_NO_EARLIER_THAN,
                ConstraintType.START_NO_LATER_THAN, ConstraintType.FINISH_NO_EARLIER_THAN,
                ConstraintType.FINISH_NO_LATER_THAN };
        for (int i = 0; i < order.length; i++) {
            priority[order[i].ordinal()] = i + 1;
        }
        // START_ON shares case 5 with START_NO_EARLIER_THAN, and FINISH_ON shares case 7 with
        // FINISH_NO_EARLIER_THAN.
        priority[ConstraintType.START_ON.ordinal()] = 5;
        priority[ConstraintType.FINISH_ON.ordinal()] = 7;
        category[TaskType.FIXED_DURATION.ordinal()] = 1;
        category[TaskType.FIXED_WORK.ordinal()] = 2;
        scheduleMode[TaskMode.MANUALLY_SCHEDULED.ordinal()] = 1;
    }
}
