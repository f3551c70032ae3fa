/*
 * Swing action whose handler sets ModelEventHandler's predecessor type to the resource kind. The
 * label is its only state.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that makes the predecessor settings reload.
 */
final class StaticAction extends AbstractAction {

    StaticAction( String label ) {
        super( label );
    }

    @Override
    public void actionPerformed( ActionEvent event ) {
        ModelEventHandler .setPredecessorType( PredecessorType.RESOURCE_PREDECESSOR );
    }

}
