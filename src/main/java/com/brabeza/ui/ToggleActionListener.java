/*
 * Copies the second option checkbox state into the print settings' duplex flag, then refreshes the
 * print preview so it reflects the change.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener {

	final PrintSetupPanel owner;

	ToggleActionListener(PrintSetupPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.settings.setDuplex(
				owner.secondOptionCheckBox.isSelected());

		// update state to reflect the change
		SPVFrame.printPreview.updateAll();
	}
}
