/*
 * A single shared registry that keeps ProgressListener objects and forwards start, stop, change
 * and update events to them in the order they were added. Each notify method reads stopRequested
 * once before its loop, and when that value is true only the first listener receives the event.
 */
package com.brabeza.ui;

import com.brabeza.Account;
import com.brabeza.Task;

import java.util.List;
import java.util.Vector;

public class ListenerRegistry {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final ListenerRegistry instance = new ListenerRegistry();
    /**
     * The registered listeners.
     */
    private Vector<ProgressListener> listeners = new Vector<ProgressListener>();
    /**
     * When set, only the first listener is notified.
     */
    public static boolean stopRequested;

    private ListenerRegistry() {
    }

    public static final ListenerRegistry getInstance() {
        return instance;
    }

    /**
     * Add a listener to be called back by this registry.
     *
     * @param listener the listener to be called back.
     */
    public void addListener(ProgressListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice per event.
        listeners.add(listener);
    }


    public void notifyStarted() {
        // The flag is captured before the loop, so a listener that changes stopRequested does not
        // alter the current pass.
        boolean abort = stopRequested;
        for (ProgressListener listener : listeners) {
            listener.onStarted();
            if (abort) {
                break;
            }
        }
    }


    public void notifyStopped() {
        boolean abort = stopRequested;
        for (ProgressListener listener : listeners) {
            listener.onStopped();
            if (abort) {
                break;
            }
        }
    }


    /**
     * Every listener receives the same entry and the same buffer list instance.
     */
    public void notifyChanged(Task entry, List<Task> buffer) {
        boolean abort = stopRequested;
        for (ProgressListener listener : listeners) {
            listener.onChanged(entry, buffer);
            if (abort) {
                break;
            }
        }
        if (SPVFrame.messageCount != 0) {
            stopRequested = !abort;
        }
    }


    public void notifyUpdated(final List<Account> list) {
        boolean abort = stopRequested;
        for (ProgressListener listener : listeners) {
            listener.onUpdated(list);
            if (abort) {
                SPVFrame.messageCount++;
                break;
            }
        }
    }
}
