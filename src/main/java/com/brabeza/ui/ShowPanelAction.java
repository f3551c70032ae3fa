/*
 * Activates the page that is first in SPVFrame.currentView when the action fires.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowPanelAction extends AbstractAction {

	final ActionHost owner;

	ShowPanelAction(ActionHost owner, String label,
			Icon icon) {
		super(label, icon);
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent actionEvent) {
		if (SPVFrame.currentView.getFirst() instanceof AppContext2) {
			((AppContext2) SPVFrame.currentView.getFirst()).activate();
		}
		if (SPVFrame.currentView.getFirst() == SPVFrame.ribbonPage) {
			SPVFrame.ribbonPage.activate();
			// Unless LocaleStrings.enabled is set, the method returns here; when it is set, the
			// tertiary page check still runs.
			if (!LocaleStrings.enabled) {
				return;
			}
		}
		if (SPVFrame.currentView.getFirst() == SPVFrame.tertiaryPage) {
			SPVFrame.tertiaryPage.activate();
		}
	}
}
