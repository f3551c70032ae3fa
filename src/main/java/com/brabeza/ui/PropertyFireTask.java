/*
 * Wraps one property change event and its support object in a Runnable, so the event is fired
 * whenever that runnable is run.
 */
package com.brabeza.ui;

import java.beans.PropertyChangeEvent;

class PropertyFireTask implements Runnable {
    final PropertyChangeEvent event;
    final EventDispatchPropertyChangeSupport support;

    PropertyFireTask(EventDispatchPropertyChangeSupport support, PropertyChangeEvent event) {
        this.support = support;
        this.event = event;
    }

    @Override
    public void run() {
        this.support.firePropertyChange(this.event);
    }
}
