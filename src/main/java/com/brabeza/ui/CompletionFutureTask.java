package com.brabeza.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

// notifies the hub once the task has completed
class CompletionFutureTask extends FutureTask {

	final ChangeHub owner;

	CompletionFutureTask(ChangeHub owner, Callable callable) {
		super(callable);
		this.owner = owner;
	}

	protected void done() {
		ChangeHub.onDone(owner);
		ChangeHub.setState(owner, TaskState.DONE);
	}
}
