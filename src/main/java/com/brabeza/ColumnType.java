package com.brabeza;

/**
 * The kind of value a task column holds; the last four are columns the user can click to follow.
 */
public enum ColumnType {
    TEXT, NUMBER, BOOLEAN, CURRENCY, DURATION, Link, GoTo, GoToDate, OpenUrl
}
