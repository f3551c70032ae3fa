/*
 * Contract for views that rebuild their content from an ItemSource node.
 */
package com.brabeza.ui;

import com.brabeza.ItemSource;

public interface Refreshable {
    void refresh(ItemSource node) throws OutOfMemoryError, Exception;
}
