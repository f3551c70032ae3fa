/*
 * Action that calls the owning toolbar's selectDateRange with an empty string and a null second
 * argument.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction4 extends AbstractAction {

    final FilterToolBar owner;

    ResetAction4(FilterToolBar owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Does nothing unless the toolbar has a listener attached.
        if (null != FilterToolBar.listenerOf(owner)) {
            owner.selectDateRange("", null);
        }
    }
}
