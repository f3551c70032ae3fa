/*
 * Opens a new selection dialog over the entries held by the shared ProjectEventHub whenever the
 * action fires.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

class SelectionExportListener implements ActionListener{

    final OrientationToolBar owner;

    SelectionExportListener(OrientationToolBar owner){
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        Vector displayedNodes = ProjectEventHub.getInstance().getEntries();
        new SelectionDialog().open(displayedNodes);
    }
}
