package com.brabeza.ui;

/** The four tables of the task details pane. */
public enum DetailTableType {
    TABLE_RESOURCES, TABLE_CRITICAL_PREDECESSORS, TABLE_SUCCESSORS, TABLE_PREDECESSORS
}
