package com.brabeza.ui;

/**
 * The stages of a ChangeHub task.
 */
enum TaskState {
    PENDING, STARTED, DONE
}
