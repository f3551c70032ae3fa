package com.brabeza.ui;

/**
 * Exposes a FilterToolBar and applies state from one, given an offWeb flag.
 */
public interface TableSource {
    FilterToolBar getFilterBar();
    void applyState(boolean offWeb, FilterToolBar panel2);
}
