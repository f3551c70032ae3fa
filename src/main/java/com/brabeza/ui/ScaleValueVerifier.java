package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ScaleValueVerifier extends InputVerifier {

    JComponent component;
    final PrintSetupPanel owner;
    private static final String[] strings;

    static {
        String[] decoded = new String[4];
        String[] target = decoded;
        int index = 0;
        String encoded = "\u0008*X\"\u00135."/* Scaling */;
        int step = -1;
        decodeAll:
        while (true) {
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            boolean ready;
            if (length <= 1) {
                ready = false;
            } else {
                ready = true;
            }
            while (true) {
                if (!ready) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char ch = work[at];
                        int key;
                        switch (pos % 5) {
                            case 0 -> {
                                key = 91;
                            }
                            case 1 -> {
                                key = 73;
                            }
                            case 2 -> {
                                key = 57;
                            }
                            case 3 -> {
                                key = 78;
                            }
                            default -> {
                                key = 122;
                            }
                        }
                        work[at] = (char) (ch ^ key);
                        pos++;
                        if (end != 0) {
                            break;
                        }
                        work = buffer;
                        at = end;
                    }
                    ready = true;
                    continue;
                }
                if (end <= pos) {
                    String value = new String(buffer).intern();
                    switch (currentStep) {
                        case 0 -> {
                            target[index] = value;
                            target = decoded;
                            index = 2;
                            encoded = "\u000b%\\/\u0009>i\\ \u000e>;\u0019/Z,!V\"\u001f{'L#\u0018>;\u0017"/* Please enter a whole number. */;
                            step = 1;
                            continue decodeAll;
                        }
                        case 1 -> {
                            target[index] = value;
                            target = decoded;
                            index = 3;
                            encoded = "\u000b%\\/\u0009>i\\ \u000e>;\u0019/Z-(U;\u001fu"/* Please enter a value. */;
                            step = 2;
                            continue decodeAll;
                        }
                        case 2 -> {
                            target[index] = value;
                            strings = decoded;
                            break decodeAll;
                        }
                        default -> {
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "\u000f!\\n\u000c:%L+Z6<J:Z9,\u0019/\u000e{%\\/\u0009/i\u0008`"/* The value must be at least 1. */;
                            step = 0;
                            continue decodeAll;
                        }
                    }
                }
                ready = false;
            }
        }
    }

    public ScaleValueVerifier(PrintSetupPanel owner) {
        this.owner = owner;
    }

    private void showErrorDialog(String message) {
        this.component.setInputVerifier(null);
        JOptionPane.showMessageDialog(null, message, strings[0], JOptionPane.ERROR_MESSAGE);
        this.component.setInputVerifier(this);
    }

    @Override
    public boolean verify(JComponent input) {
        this.component = input;
        String text = ((JTextField) input).getText().trim();
        if (text.equals("")) {
            this.showErrorDialog(strings[3]);
            return false;
        } else {
            int value;
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException ex) {
                this.showErrorDialog(strings[2]);
                return false;
            }

            if (value < 1) {
                this.showErrorDialog(strings[1]);
                return false;
            } else {
                this.owner.applyCustomScale();
                return true;
            }
        }
    }
}
