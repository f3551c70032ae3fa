/*
 * A base for background jobs. execute hands a FutureTask to a shared pool, which runs
 * doInBackground on a daemon thread, and completion is routed through onDone so the update runs on
 * the event dispatch thread. The state starts at PENDING and changes only through setState, which
 * fires a "state" property change. cancel, isCancelled and get all delegate to the same future.
 */
package com.brabeza.ui;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * A task that does its work on a pool thread and then calls done() on the event
 * dispatch thread (the program's own copy of javax.swing.SwingWorker).
 */
abstract class ChangeHub<T, V> {

    private static ExecutorService executor;

    private static final Submitter submitter = new Submitter();

    private final FutureTask<T> future;

    private final EventDispatchPropertyChangeSupport changeSupport;

    private volatile TaskState state = TaskState.PENDING;

    ChangeHub() {
        future = new CompletionFutureTask(this, new TaskCallable(this));
        changeSupport = new EventDispatchPropertyChangeSupport(this, this);
    }

    protected abstract T doInBackground() throws Exception;

    protected void done() {
    }

    public final void execute() {
        // Each call submits the same future. A FutureTask runs its callable at most once, so a
        // second execute does no new work.
        getWorkersExecutor().execute(future);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    public final T get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    static void onDone(ChangeHub hub) {
        Runnable doDone = new UpdateRunnable(hub);
        // Runs the update at once when already on the event dispatch thread; otherwise it queues
        // the update there with invokeLater.
        if (SwingUtilities.isEventDispatchThread()) {
            doDone.run();
        } else {
            SwingUtilities.invokeLater(doDone);
        }
    }

    static void setState(ChangeHub hub, TaskState state) {
        // The old value is read before the write so that the event carries both values.
        TaskState old = hub.state;
        hub.state = state;
        hub.changeSupport.firePropertyChange("state", old, state);
    }

    static Submitter getExecutor(ChangeHub hub) {
        // The hub argument is ignored, and every hub shares the one Submitter.
        return submitter;
    }

    private static synchronized ExecutorService getWorkersExecutor() {
        if (executor == null) {
            ThreadFactory factory = new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "ChangeHub");
                    thread.setDaemon(true);
                    return thread;
                }
            };
            // Created under the class lock on the first execute, so all hubs share one pool. Its
            // threads are daemons, so queued work does not keep the JVM running.
            executor = new GatedThreadPool(1, 10, 10L, TimeUnit.MINUTES, new LinkedBlockingQueue(), factory);
        }
        return executor;
    }

    /**
     * Runs the given runnables on the event dispatch thread.
     */
    static class Submitter {
        void runAll(Runnable[] runnables) {
            for (Runnable runnable : runnables) {
                // Queues each runnable separately, in array order.
                SwingUtilities.invokeLater(runnable);
            }
        }
    }
}
