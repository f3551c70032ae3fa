package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the ribbon panel.
 */
class UrActionHandler implements ActionListener {
	final RibbonPanel2 target;

	UrActionHandler(RibbonPanel2 acl) {
		target = acl;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		RibbonPanel2.invokeFrameV(target, e);
	}
}
