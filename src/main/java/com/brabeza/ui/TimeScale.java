/*
 * Time scales, picked by ScaleListener from the combo-box index, so their order matters.
 */
package com.brabeza.ui;

public enum TimeScale {
    DAY, WEEK, MONTH, QUARTER, YEAR
}
