/*
 * Callback interface that receives a vector of tasks through acceptEntries.
 */
package com.brabeza.ui;

import java.util.Vector;

import com.brabeza.Task;

public interface EntryListListener {

  public abstract void acceptEntries(Vector<Task> entries);
}
