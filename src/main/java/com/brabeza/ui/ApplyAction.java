/*
 * Deletes whatever is shown first in the frame's current view, testing in turn for an AppContext2,
 * the ribbon page and the tertiary page.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ApplyAction extends AbstractAction {

    final ActionHost owner;

    ApplyAction(ActionHost owner, String string, Icon icon) {
        super(string, icon);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        // When LocaleStrings.enabled is false the method stops after the first delete; when true
        // it goes on testing the later cases against the first view as it now stands.
        boolean flag = LocaleStrings.enabled;

        if (SPVFrame.currentView.getFirst() instanceof AppContext2) {
            ((AppContext2) SPVFrame.currentView.getFirst()).delete();

            if (!flag) return;
        }

        if (SPVFrame.currentView.getFirst() == SPVFrame.ribbonPage) {
            SPVFrame.ribbonPage.delete();
            if (!flag) return;
        }

        if (SPVFrame.currentView.getFirst() == SPVFrame.tertiaryPage) {
            SPVFrame.tertiaryPage.delete();
        }
    }
}
