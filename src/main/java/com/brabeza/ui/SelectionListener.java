/*
 * Item listener that reports the chosen paper size name to its PrintSetupPanel; the event source
 * must be a FixedWidthComboBox.
 */
package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SelectionListener implements ItemListener {
    final PrintSetupPanel owner;

    SelectionListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Only SELECTED is handled, so the deselection event of the old item triggers nothing.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            final FixedWidthComboBox cb = (FixedWidthComboBox) e.getSource();
            String name = cb.getSelectedItem().toString();
            owner.selectPaperSize(name);
        }
    }
}
