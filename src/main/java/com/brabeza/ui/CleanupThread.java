/*
 * Reloads document data off the event thread, then queues a refresh back on the event thread.
 */
package com.brabeza.ui;

import javax.swing.SwingUtilities;

class CleanupThread extends Thread {

    final UpdateThread owner;

    CleanupThread(UpdateThread owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // If another load holds the lock, the reload is skipped, but the refresh below is still
        // queued.
        if (owner.frame.loadLock.tryAcquire()) {
            owner.frame.loadDocumentData();
            owner.frame.loadLock.release();
        }
        SwingUtilities.invokeLater(new DeferredRefreshTask(this));
    }
}
