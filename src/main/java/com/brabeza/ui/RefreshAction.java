/*
 * A named action with an icon that steps back one entry in NavigationHistory and activates that
 * view, with ViewerPane marked as navigating throughout.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class RefreshAction extends AbstractAction {
    final ActionHost host;

    RefreshAction(ActionHost host, String name, Icon icon) {
        super(name, icon);
        this.host = host;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ViewerPane.setNavigating(true);
        SPVFrame.activateView(NavigationHistory.back());
        ViewerPane.setNavigating(false);
    }
}
