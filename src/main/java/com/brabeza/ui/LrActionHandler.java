/*
 * Action listener that hands each event, along with the panel given at construction, to a static
 * method on RibbonPanel.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the ribbon panel.
 */
class LrActionHandler implements ActionListener {
	final RibbonPanel target;

	LrActionHandler(RibbonPanel acl) {
		target = acl;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		RibbonPanel.forwardSyncCombo(target, e);
	}
}
