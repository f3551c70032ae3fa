/*
 * Holds an optional Task for a frame: setValue stores it and sets a flag, clear resets both, and
 * hasValue needs both.
 */
package com.brabeza.ui;

import com.brabeza.Task;

public class ValueHolder {

    protected Task value;

    protected boolean valueSet;

    final SPVFrame frame;

    protected ValueHolder(SPVFrame spvframe) {
        frame = spvframe;
        valueSet = false;
        value = null;
    }

    public void setValue(Task task) {
        valueSet = true;
        value = task;
    }

    public boolean hasValue() {
        // After setValue(null) the flag is true, yet this still returns false.
        return null != value && (valueSet);
    }

    public Task getValue() {
        return value;
    }

    public void clear() {
        value = null;
        valueSet = false;
    }
}
