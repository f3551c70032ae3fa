/*
 * Wraps a ChangeHub's background work as a Callable. call sets the hub's state to STARTED, then
 * runs doInBackground and returns its result.
 */
package com.brabeza.ui;

import java.util.concurrent.Callable;

class TaskCallable implements Callable {
    final ChangeHub loader;

    TaskCallable(ChangeHub loader) {
        this.loader = loader;
    }

    @Override
    public Object call() throws Exception {
        ChangeHub.setState(loader, TaskState.STARTED);
        return loader.doInBackground();
    }
}
