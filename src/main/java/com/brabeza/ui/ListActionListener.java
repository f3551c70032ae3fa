/*
 * Forwards each action event, together with its RibbonPanel owner, to the static
 * RibbonPanel.forwardDateComboToggle so the panel handles it.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListActionListener implements ActionListener {
    final RibbonPanel owner;

    ListActionListener(RibbonPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardDateComboToggle(owner, e);
    }
}
