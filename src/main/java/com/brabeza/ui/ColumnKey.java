/*
 * An enum of four column keys, with NONE first and no behaviour beyond the constants.
 */
package com.brabeza.ui;

public enum ColumnKey {
    NONE, RESOURCES, PERCENT_COMPLETE, TASK_NAME
}
