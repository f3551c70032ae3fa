package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/** Accepts a text that reads as a number not below zero. */
public class DateInputVerifier extends InputVerifier {
    @Override
    public boolean verify(JComponent input) {
        try {
            return Double.parseDouble(((JTextComponent) input).getText().trim()) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
