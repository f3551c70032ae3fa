/*
 * Tooltip drawn by WrapToolTipUI that carries an offset. Setting the offset resets subOffset to
 * zero, and no shown code changes subOffset otherwise.
 */
package com.brabeza.ui;

import javax.swing.JToolTip;

public class OffsetToolTip extends JToolTip {

    protected int offset = 0, subOffset = 0;

    public OffsetToolTip() {
        updateUI();
    }

    public void updateUI() {
        setUI(WrapToolTipUI.createUI(this));
    }

    public void setOffset(int new_offset) {
        offset = new_offset;
        subOffset = 0;
    }

    public int getOffset() {
        return offset;
    }

    public int getSubOffset() {
        return subOffset;
    }
}
