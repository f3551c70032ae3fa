/*
 * Swing action that, when triggered, sets ModelEventHandler's predecessor type to the critical
 * kind.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CriticalPredecessorAction extends AbstractAction {
    final ActionHost host;

    CriticalPredecessorAction( ActionHost actionOwner3, String text ) {
        super( text );
        host = actionOwner3;
    }

    @Override
    public void actionPerformed( ActionEvent actionEvent ) {
        // This is a class-level call, so the result does not depend on the stored host or on the
        // event.
        ModelEventHandler .setPredecessorType( PredecessorType.CRITICAL_PREDECESSOR );
    }
}
