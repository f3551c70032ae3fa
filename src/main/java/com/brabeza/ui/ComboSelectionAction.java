/*
 * Turns a combo box selection into resource filter rules on the owning FilterToolBar, and does
 * nothing while the toolbar has no listener.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.LinkedList;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;

class ComboSelectionAction extends AbstractAction {

	final FilterToolBar owner;

	ComboSelectionAction(FilterToolBar owner) {
		super();
		this.owner = owner;
	}

	// combo box filter selection has changed
	public void actionPerformed(ActionEvent al) {
		if (null != FilterToolBar.listenerOf(owner)) {
			JComboBox filterOptions = (JComboBox) al.getSource();
			String filterOption = (String) filterOptions.getSelectedItem();
			LinkedList rules = null;
			// A null selection or the all-resources entry leaves rules null unless modeFlag is
			// non-zero; any other entry is parsed into rules.
			if ((null == filterOption) || (filterOption.equals(
					FilterToolBar.resourceAll))) {
				if (FilterToolBar.modeFlag != 0) {
					rules = FilterToolBar.parseRulesOf(owner, filterOption);
				}
			} else {
				rules = FilterToolBar.parseRulesOf(owner, filterOption);
			}

			// While the toolbar is suspended, the parsed rules are computed but never applied.
			if (!FilterToolBar.isSuspended(owner)) {
				FilterToolBar.setFilterValueOf(owner, ResourceType.RESOURCE, rules, filterOptions
						.getSelectedIndex());
			}
		}
	}
}
