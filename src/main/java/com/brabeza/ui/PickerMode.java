package com.brabeza.ui;

/** What DateInputDialog asks for: a date, or an amount. */
public enum PickerMode {
    DATE, BIGDECIMAL
}
