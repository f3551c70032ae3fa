/*
 * Text field whose preferred, minimum and maximum sizes all return
 * TransactionPanel.getButtonSize(), so no layout can stretch or shrink it away from the button
 * size; it also keeps its owning panel.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * A date entry field of the transaction panel, sized like its buttons.
 */
class DateField extends JTextField {
    final TransactionPanel owner;

    DateField(TransactionPanel owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public Dimension getPreferredSize() {
        return TransactionPanel.getButtonSize();
    }

    @Override
    public Dimension getMaximumSize() {
        return TransactionPanel.getButtonSize();
    }

    @Override
    public Dimension getMinimumSize() {
        return TransactionPanel.getButtonSize();
    }
}
