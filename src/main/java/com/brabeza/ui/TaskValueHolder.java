/*
 * Serves as an ItemSource over one task: the index stays 0, setIndex does nothing, and stepping
 * forward or back returns the same task.
 */
package com.brabeza.ui;

import com.brabeza.Task;

/**
 * Holds a single task; all getters return it.
 */
public class TaskValueHolder implements ItemSource
{
  Task task = null;

  public TaskValueHolder(Task task)
  {
    this.task = task;
  }

  @Override
  public void setIndex(int s)
  {
  }

  @Override
  public void setValue(Object earliest)
  {
    // Values that are not Task instances, null included, are ignored and the current task is kept.
    if (earliest instanceof Task) {
      this.task = (Task)earliest;
    }
  }

  @Override
  public int getIndex()
  {
    return 0;
  }

  @Override
  public Task getSelected()
  {
    return this.task;
  }

  @Override
  public Task selectNext() {
    return this.task;
  }

  @Override
  public Task selectPrevious() {
    return this.task;
  }

  @Override
  public boolean isEnabled() {
    // The source always reports itself disabled.
    return false;
  }
}
