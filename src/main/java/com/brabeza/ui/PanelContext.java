/*
 * Single-method callback through which a Task is handed to whatever implements it.
 */
package com.brabeza.ui;

import com.brabeza.Task;

public interface PanelContext {
    void onTask(Task task);
}
