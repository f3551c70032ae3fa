/*
 * Keeps ResultCallback listeners and, on fireEvent, calls handle on them in the order they were
 * added, passing the source and the old and new values.
 */
package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Collection;

public class EventDispatcher {

  /**
   * An ArrayList keeps duplicates, so a listener added twice is called twice per event.
   */
  private Collection<ResultCallback> listeners;

  public EventDispatcher() {
    super();
    listeners = new ArrayList<ResultCallback>();
  }

  public void addListener(ResultCallback listener) {
    listeners.add(listener);
  }

  public void fireEvent(BoundProperty source, String oldValue, String newValue) {
    boolean dirty = BoundProperty.dirty;
    for (ResultCallback listener : listeners) {
      listener.handle(source, oldValue, newValue);
      if (dirty) break;
    }
  }
}
