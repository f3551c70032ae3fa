package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CriticalPredecessorAction extends AbstractAction {
    final ActionOwner3 host;

    CriticalPredecessorAction( ActionOwner3 actionOwner3, String text ) {
        super( text );
        host = actionOwner3;
    }

    @Override
    public void actionPerformed( ActionEvent actionEvent ) {
        PredecessorSettings .setPredecessorType( PredecessorType.CRITICAL_PREDECESSOR );
    }
}
