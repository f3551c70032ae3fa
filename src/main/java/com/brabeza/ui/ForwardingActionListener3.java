package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener3 implements ActionListener {
	final RibbonPanel2 target;

	ForwardingActionListener3(RibbonPanel2 panel) {
		target = panel;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		RibbonPanel2.handleAction(target, actionEvent);
	}
}
