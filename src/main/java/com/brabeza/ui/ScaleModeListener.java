/*
 * Shared listener for the scale controls of a PrintSetupPanel: an event from fitButton applies the
 * fit scale, and an event from any other source applies the custom scale.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScaleModeListener implements ActionListener {
    final PrintSetupPanel owner;

    ScaleModeListener(PrintSetupPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == owner.fitButton) {
            owner.applyFitScale();
        } else {
            owner.applyCustomScale();
        }
    }
}
