/*
 * Action listener that passes each event, together with the owner given at construction, to a
 * static method on ActionOwner32.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the ribbon panel.
 */
class UrActionHandler implements ActionListener {
	final ActionOwner32 target;

	UrActionHandler(ActionOwner32 acl) {
		target = acl;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ActionOwner32.accessForwardToSecondToolbarAction(target, e);
	}
}
