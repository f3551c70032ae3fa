/*
 * On each action, copies the checkbox state into the print settings' collate option, then
 * refreshes the whole print preview so it shows the change.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleListener implements ActionListener {
    final PrintSetupPanel owner;

    ToggleListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.settings.setCollate(
                this.owner.optionCheckBox.isSelected()
        );

        SPVFrame.printPreview.updateAll();
    }
}
