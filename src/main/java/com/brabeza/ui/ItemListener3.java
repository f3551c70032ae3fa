package com.brabeza.ui;

import com.brabeza.ItemSource;

/** A view that reloads its content when a document has been read. */
public interface ItemListener3 extends Refreshable {
    void refresh(ItemSource document) throws OutOfMemoryError, Exception;
}
