/*
 * Mouse listener that passes each click event, together with the MenuBuilder it was built with, to
 * MenuBuilder.forwardClick.
 */
package com.brabeza.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickListener extends MouseAdapter {
    final MenuBuilder owner;

    ClickListener(MenuBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        MenuBuilder.forwardClick(owner, e);
    }
}
