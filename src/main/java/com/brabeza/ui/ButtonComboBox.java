/*
 * Combo box that keeps a reference to the RibbonPanel it belongs to.
 */
package com.brabeza.ui;

import javax.swing.JButton;
import javax.swing.JComboBox;

class ButtonComboBox extends JComboBox {

	final RibbonPanel owner;

	public ButtonComboBox(RibbonPanel owner, JButton button) {
		this.owner = owner;
	}

}
