/*
 * Action listener that hands every event, with its RibbonPanel, to the static
 * RibbonPanel.forwardButtonAction, which does the work.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LrActionListener3 implements ActionListener {
    final RibbonPanel owner;

    LrActionListener3(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardButtonAction(this.owner, e);
    }
}
