package com.brabeza.ui;

import javax.swing.JButton;

/** A button of the ribbon's header: no border, no focus ring. */
class FlatButton extends JButton {

    FlatButton() {
        setBorderPainted(false);
        setFocusPainted(false);
    }
}
