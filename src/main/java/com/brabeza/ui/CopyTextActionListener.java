/*
 * On any action event, copies OptionsDialog's sample name into its format label; the stored owner
 * is never consulted.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyTextActionListener implements ActionListener {
	final OptionsDialog owner;

	CopyTextActionListener(OptionsDialog context) {
		owner = context;
	}

	// copy the pattern string into the label
	public void actionPerformed(ActionEvent e) {
		OptionsDialog.getFormatLabel().setText(OptionsDialog.getSampleName());
	}
}
