/*
 * Action listener that hands every event, with its RibbonPanel, to the static
 * RibbonPanel.forwardStatusComboToggle, which does the work.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionListener6 implements ActionListener {
    final RibbonPanel owner;

    LrActionListener6(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardStatusComboToggle(owner, e);
    }
}
