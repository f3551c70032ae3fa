/*
 * Translates enum constants into small case numbers for switch statements. Each array is indexed
 * by a constant's ordinal. It holds 1 to 4 for the constants listed below and 0 for any constant
 * not listed.
 */
package com.brabeza.ui;

import net.sf.mpxj.TaskType;

// Ordinal lookup tables used by switches over these enums.
class EnumOrdinalMaps {
    static final int[] predecessorTypeMap;
    static final int[] taskTypeMap;
    /**
     * Initialized at its declaration, which runs before the static block, so the block can fill it
     * first.
     */
    static final int[] tableTypeMap = new int[DetailTableType.values().length];

    static {
        // Each assignment has its own try so that a constant absent from the enum at runtime
        // raises NoSuchFieldError only for that entry; its slot stays 0 and class initialization
        // continues.
        try {
            tableTypeMap[DetailTableType.TABLE_RESOURCES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tableTypeMap[DetailTableType.TABLE_CRITICAL_PREDECESSORS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tableTypeMap[DetailTableType.TABLE_SUCCESSORS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tableTypeMap[DetailTableType.TABLE_PREDECESSORS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The other two arrays are final and assigned exactly once here, sized to their enums so
        // that every ordinal has a slot.
        taskTypeMap = new int[TaskType.values().length];
        try {
            taskTypeMap[TaskType.FIXED_DURATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            taskTypeMap[TaskType.FIXED_WORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            taskTypeMap[TaskType.FIXED_UNITS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        predecessorTypeMap = new int[PredecessorType.values().length];
        try {
            predecessorTypeMap[PredecessorType.RESOURCE_PREDECESSOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            predecessorTypeMap[PredecessorType.CRITICAL_PREDECESSOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            predecessorTypeMap[PredecessorType.SUCCESSOR_PREDECESSOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
