/*
 * Forwards every action event unchanged to ActionOwner.logoAction, along with the ActionOwner
 * given at construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener2 implements ActionListener {
	final ActionOwner target;

	ForwardingActionListener2(ActionOwner panel) {
		target = panel;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		ActionOwner.logoAction(target, actionEvent);
	}
}
