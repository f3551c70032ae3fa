/*
 * Menu action that, when triggered, first resets the frame's shared menus and then switches the
 * frame to view 2 with no argument.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class CloseProjectAction extends AbstractAction {
    final SPVFrame _objHandle;

    CloseProjectAction(SPVFrame objHandle_, String strCaption_, Icon icon) {
        super(strCaption_, icon);
        _objHandle = objHandle_;
    }

    @Override
    public void actionPerformed(ActionEvent objActionEvent) {

        SPVFrame.menus.reset();
        SPVFrame.switchView(2, null);
    }

}
