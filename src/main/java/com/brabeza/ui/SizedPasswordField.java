/*
 * Password field held at one size: its preferred, maximum and minimum sizes all return
 * OptionsDialog.getFieldSize(), so a layout can neither stretch nor shrink it.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JPasswordField;

class SizedPasswordField extends JPasswordField {

    final OptionsDialog owner;

    @Override
    public Dimension getPreferredSize() {
        return OptionsDialog.getFieldSize();
    }

    @Override
    public Dimension getMaximumSize() {
        return OptionsDialog.getFieldSize();
    }

    @Override
    public Dimension getMinimumSize() {
        return OptionsDialog.getFieldSize();
    }

    SizedPasswordField(OptionsDialog owner) {
        this.owner = owner;
    }

}
