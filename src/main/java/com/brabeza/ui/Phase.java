package com.brabeza.ui;

/** The tab being filled in TimelinePanel4; the ordinal is the tab index. */
public enum Phase {
    STARTING, ENDING, IN_PROGRESS, NONE
}
