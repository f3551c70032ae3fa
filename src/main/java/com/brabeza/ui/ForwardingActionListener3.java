/*
 * Forwards every action event unchanged to ActionOwner32.accessMinimizeWindow, passing the
 * ActionOwner32 given at construction as the target.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener3 implements ActionListener {
	final ActionOwner32 target;

	ForwardingActionListener3(ActionOwner32 panel) {
		target = panel;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		ActionOwner32.accessMinimizeWindow(target, actionEvent);
	}
}
