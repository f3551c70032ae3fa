package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ReportAction extends AbstractAction {

    final ActionHost actionReference;

    ReportAction(ActionHost owner) {
        this.actionReference = owner;
    }

    public void actionPerformed(ActionEvent e) {
        String path = AppPaths.buildJavaOptions() + suffix;
        if (AppPaths.getPropertyFlag() != 0) {
            path = AppPaths.encodeSpaces(path);
        }
        AppPaths.validateFile(path);
    }

    // XOR-decodes a string constant with a five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 75;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private static final String suffix = decode("tJa.\u00063Lq&\u0012"/* index.html */);

}
