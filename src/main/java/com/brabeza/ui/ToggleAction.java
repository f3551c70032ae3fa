/*
 * Action that always sets its owning ActionHost inactive, whatever the event; the label and icon
 * only affect how it appears.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ToggleAction extends AbstractAction {

    final ActionHost owner;

    ToggleAction(ActionHost owner, String s, Icon i) {
        super(s, i);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.setActive(false);
    }
}
