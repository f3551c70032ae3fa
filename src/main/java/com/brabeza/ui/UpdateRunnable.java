package com.brabeza.ui;

/**
 * Runnable that refreshes the given change hub.
 */
class UpdateRunnable implements Runnable {

    final ChangeHub task;

    UpdateRunnable( ChangeHub task ) {
        this.task = task;
    }

    @Override
    public void run() {
        task.done();
    }
}
