/*
 * Runnable that ends the busy state of the cleanup thread owner's frame when it runs.
 */
package com.brabeza.ui;

class DeferredRefreshTask implements Runnable
{
    final CleanupThread thread;

    DeferredRefreshTask(CleanupThread cleanupthread)
    {
        this.thread = cleanupthread;
    }

    @Override
    public void run()
    {
        thread.owner.frame.endBusy();
    }
}
