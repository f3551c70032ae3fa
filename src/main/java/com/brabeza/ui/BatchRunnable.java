/*
 * Gathers items added from any thread and passes them in batches to process on the Swing event
 * thread, so many adds between two runs give one process call.
 */
package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

public abstract class BatchRunnable<T> implements Runnable {
    /** items pending processing */
    private List<T> pending = null;

    protected abstract void process(List<T> list);
    
    @Override
    public final void run() {
        List<T> list = takePending();
        process(list);
    }
    
    public final synchronized void add(T... list) {
        // A non-null list means a run is already scheduled, so only the add that creates the list
        // schedules one.
        boolean schedule = pending != null;
        if (pending == null) {
            pending = new ArrayList<T>();
        }
        Collections.addAll(pending, list);
        if (!schedule)
            schedule();
    }

    /** schedules processing */
    protected void schedule() {
        SwingUtilities.invokeLater(this);
    }
    
    private final synchronized List<T> takePending() {
        List<T> result = pending;
        pending = null;
        return result;
    }
}
