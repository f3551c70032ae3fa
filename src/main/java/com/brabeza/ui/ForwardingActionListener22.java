/*
 * Forwards every action event unchanged to RibbonPanel.forwardButtonAction, along with the
 * RibbonPanel given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener22 implements ActionListener {
	final RibbonPanel target;

	ForwardingActionListener22(RibbonPanel panel) {
		target = panel;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		RibbonPanel.forwardButtonAction(target, actionEvent);
	}
}
