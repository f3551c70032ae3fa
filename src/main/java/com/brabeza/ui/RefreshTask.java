/*
 * A timer task that queues a SelectRowTask, which is given this task and so its context and index.
 */
package com.brabeza.ui;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

class RefreshTask extends TimerTask {

    final AppContext2 context;
    final int index;

    RefreshTask(AppContext2 appcontext2, int i) {

        super();
        context = appcontext2;
        index = i;
    }

    @Override
    public void run() {

        // TimerTask runs on the timer's thread, so the Swing work is moved onto the event dispatch
        // thread.
        SwingUtilities.invokeLater(new SelectRowTask(this));
    }
}
