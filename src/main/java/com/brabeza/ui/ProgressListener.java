package com.brabeza.ui;

import java.util.List;

import com.brabeza.Account;
import com.brabeza.Task;

/** Told by ListenerRegistry when a load starts and stops, when tasks are added and when resources change. */
public interface ProgressListener {
    void onStarted();

    void onStopped();

    void onChanged(Task task, List<Task> affectedTasks);

    void onUpdated(List<Account> list);
}
