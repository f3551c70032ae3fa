/*
 * Action whose handler switches the main frame to view index 4 with a null second argument,
 * through the static SPVFrame.switchView.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class FrameAction3 extends AbstractAction{

    final SPVFrame frame;

    FrameAction3(SPVFrame frame, String s, Icon i){
        super(s, i);
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        int index = 4;
        SPVFrame.switchView(index, null);
    }

}
