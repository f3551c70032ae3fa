package com.brabeza.ui;

/**
 * Callback that receives an integer value.
 */
public interface ValueCallback {
    void accept(int value);
}
