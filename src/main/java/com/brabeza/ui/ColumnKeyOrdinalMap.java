/*
 * Maps ColumnKey ordinals to the small labels 1 to 4 for RESOURCES, PERCENT_COMPLETE, TASK_NAME
 * and NONE; any other constant keeps the default 0.
 */
package com.brabeza.ui;

class ColumnKeyOrdinalMap {
    static final int[] enumOrdinalMap = new int[ColumnKey.values().length];

    static {
        int[] iArr = enumOrdinalMap;
        // Each NoSuchFieldError is caught on its own, so a constant absent from the enum at run
        // time leaves just its slot at 0 instead of failing class initialization.
        try {
            iArr[ColumnKey.RESOURCES.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        int[] iArr2 = enumOrdinalMap;
        try {
            iArr2[ColumnKey.PERCENT_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
        int[] iArr3 = enumOrdinalMap;
        try {
            iArr3[ColumnKey.TASK_NAME.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError3) {
        }
        int[] iArr4 = enumOrdinalMap;
        try {
            iArr4[ColumnKey.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError4) {
        }
    }
}
