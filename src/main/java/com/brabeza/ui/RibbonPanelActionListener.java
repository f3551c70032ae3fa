/*
 * Passes each action event, together with the RibbonPanel given at construction, to the static
 * RibbonPanel.forwardDetailFilter.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RibbonPanelActionListener implements ActionListener {
    final RibbonPanel target;

    RibbonPanelActionListener(RibbonPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardDetailFilter(target,e);
    }
}
