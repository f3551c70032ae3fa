/*
 * Swing action with a label and an icon that, when triggered, resets the shared menus and then
 * switches to view 1.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class FrameAction2 extends AbstractAction {
    final SPVFrame frame;

    FrameAction2( SPVFrame spvFrame, String text, Icon icon ) {
        super( text, icon );
        frame = spvFrame;
    }

    @Override
    public void actionPerformed( ActionEvent actionEvent ) {
        // Both steps go through static members of SPVFrame, so the outcome does not depend on
        // which frame the action was built with.
        SPVFrame .menus .reset();
        SPVFrame .switchView( 1, null );
    }
}
