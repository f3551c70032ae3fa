/*
 * Maps each DateOrder ordinal to a fixed code: DMY to 1, MDY to 2, YMD to 3, and any other ordinal
 * to 0.
 */
package com.brabeza.ui;

import net.sf.mpxj.DateOrder;

class DateOrderMap {
    static final int[] ordinalMap = new int[DateOrder.values().length];
    static {
        // A constant missing at run time leaves its slot at 0 instead of failing class loading.
        try { ordinalMap[DateOrder.DMY.ordinal()] = 1; } catch ( NoSuchFieldError x ) {}
        try { ordinalMap[DateOrder.MDY.ordinal()] = 2; } catch ( NoSuchFieldError x ) {}
        try { ordinalMap[DateOrder.YMD.ordinal()] = 3; } catch ( NoSuchFieldError x ) {}
    }
}
