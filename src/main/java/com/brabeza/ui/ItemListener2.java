package com.brabeza.ui;

/**
 * Listener notified with an item source
 */
public interface ItemListener2 {
    public void handleItem(ItemSource itemSource);
}
