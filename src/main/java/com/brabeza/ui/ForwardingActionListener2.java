package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener2 implements ActionListener {
	final ToolbarPanel target;

	ForwardingActionListener2(ToolbarPanel panel) {
		target = panel;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		ToolbarPanel.handleAction(target, actionEvent);
	}
}
