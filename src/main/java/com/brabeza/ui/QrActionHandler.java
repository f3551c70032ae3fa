/*
 * Action listener that passes each event, together with its stored controller, to the static
 * ActionController.handleAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QrActionHandler implements ActionListener {
	final ActionController target;

	QrActionHandler(ActionController target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ActionController.handleAction(target, e);
	}
}
