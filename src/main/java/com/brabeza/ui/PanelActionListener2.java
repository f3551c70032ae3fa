/*
 * Action listener bound to one RibbonPanel that hands every action event, together with that
 * panel, to RibbonPanel.forwardButtonAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener2 implements ActionListener {
    final RibbonPanel ribbonPanel;
    PanelActionListener2(RibbonPanel ribbonPanel) {
        this.ribbonPanel = ribbonPanel;
    }

    public void actionPerformed(ActionEvent e) {
        RibbonPanel.forwardButtonAction(ribbonPanel, e);
    }
}
