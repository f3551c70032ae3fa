/*
 * Cursor over Task items: set a value or index, read the selection, step next or previous, and
 * report whether it is enabled.
 */
package com.brabeza.ui;

import com.brabeza.Task;

public interface ItemSource {
    void setValue(Object param);

    void setIndex(int startIndex);

    Task getSelected();

    int getIndex();

    Task selectNext();

    Task selectPrevious();

    boolean isEnabled();
}
