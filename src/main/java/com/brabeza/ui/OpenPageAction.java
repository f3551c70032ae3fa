/*
 * Action with a label and icon. When fired, it resets the shared menus first, then shows view 0
 * with a NamedSequence that uses the target page for both names.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class OpenPageAction extends AbstractAction {

    final String targetPage;
    final SPVFrame frame;

    OpenPageAction(SPVFrame frame, String name, Icon icon, String page) {
        super(name, icon);
        this.frame = frame;
        targetPage = page;
    }

    public void actionPerformed(ActionEvent event) {
        SPVFrame.menus.reset();
        SPVFrame.switchView(0, new NamedSequence(this.targetPage, this.targetPage));
    }
}
