/*
 * Action listener that hands every action event, with its owning RibbonPanel, to
 * RibbonPanel.forwardModeComboToggle, holding no state besides that owner.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener implements ActionListener {
    final RibbonPanel owner;

    DelegatingActionListener(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardModeComboToggle(owner, e);
    }
}
