package com.brabeza.ui;

/**
 * Listener notified with an index
 */
public interface IndexListener {
    public void handleIndex(int index);
}
