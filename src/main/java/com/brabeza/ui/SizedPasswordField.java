package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JPasswordField;

class SizedPasswordField extends JPasswordField {

    final ComboOwner owner;

    @Override
    public Dimension getPreferredSize() {
        return ComboOwner.getFieldSize();
    }

    @Override
    public Dimension getMaximumSize() {
        return ComboOwner.getFieldSize();
    }

    @Override
    public Dimension getMinimumSize() {
        return ComboOwner.getFieldSize();
    }

    private SizedPasswordField(ComboOwner owner) {
        this.owner = owner;
    }

}
