/*
 * On a mouse click, looks up the PaintablePanel stored under the button's name in its owner's
 * component map, then selects that panel's model id through ToggleIconButton.selectItemOf.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RowClickListener extends MouseAdapter {

	final ToggleIconButton viewOwner;
	final Display tableOwner;

	RowClickListener(ToggleIconButton owner, Display tableOwner){
		viewOwner = owner;
		this.tableOwner = tableOwner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		PaintablePanel paintablePanel = (PaintablePanel) Display.getComponentMap(viewOwner.owner).get(viewOwner.getName());

		Integer id = paintablePanel.model.getId();
		ToggleIconButton.selectItemOf(viewOwner, id);
	}
}
