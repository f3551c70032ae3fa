package com.brabeza.ui;

/** The five combos of the filter bar, in the order of their filter values. */
public enum ResourceType {
    STATUS, TYPE, DATE, LEVEL, RESOURCE
}
