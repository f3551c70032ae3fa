/*
 * Passes each action event, together with the RibbonPanel given at construction, to the static
 * RibbonPanel.forwardSyncCombo.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonPanelOptionListener implements ActionListener {
    final RibbonPanel target;

    RibbonPanelOptionListener(RibbonPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardSyncCombo(target,e);
    }
}
