/*
 * Stores the item chosen in the source box as the print footer, then refreshes the whole print
 * preview.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SourceListener implements ActionListener {
    final PrintSetupPanel panel;

    SourceListener(PrintSetupPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The cast expects the box to hold only String items.
        String selected = (String) this.panel.sourceBox.getSelectedItem();
        this.panel.settings.setFooter(selected);
        SPVFrame.printPreview.updateAll();
    }
}
