/*
 * Property-change support that fires events straight away on the Swing event thread, and otherwise
 * wraps each event in a PropertyFireTask and passes it to the executor of the owning ChangeHub.
 */
package com.brabeza.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;

class EventDispatchPropertyChangeSupport extends PropertyChangeSupport {
    final ChangeHub owner;

    EventDispatchPropertyChangeSupport(ChangeHub changeHub, Object source) {
        super(source);
        owner = changeHub;
    }

    @Override
    public void firePropertyChange(PropertyChangeEvent evt) {
        // On the event thread listeners are called at once, and the method returns here unless
        // PrintSetupPanel.debugMode is set.
        if (SwingUtilities.isEventDispatchThread()) {
            super.firePropertyChange(evt);
            if (!PrintSetupPanel.debugMode) {
                return;
            }
        }
        Runnable runnable = new PropertyFireTask(this, evt);
        ChangeHub.getExecutor(owner).runAll(new Runnable[]{runnable});
    }
}
