/*
 * Action listener that hands every event, with its RibbonPanel, to the static
 * RibbonPanel.forwardMenuAction3, which does the work.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionListener4 implements ActionListener {
    final RibbonPanel owner;

    LrActionListener4(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardMenuAction3(owner, e);
    }
}
