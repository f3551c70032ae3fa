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
		if (SPVFrame.currentView.getSelected() instanceof AppContext2) {
			((AppContext2) SPVFrame.currentView.getSelected()).activate();
		}
		if (SPVFrame.currentView.getSelected() == SPVFrame.secondaryPage) {
			SPVFrame.secondaryPage.activate();
			if (!LocaleStrings.flowFlag) {
				return;
			}
		}
		if (SPVFrame.currentView.getSelected() == SPVFrame.tertiaryPage) {
			SPVFrame.tertiaryPage.activate();
		}
	}
}
