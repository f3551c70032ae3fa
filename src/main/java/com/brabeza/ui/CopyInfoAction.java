package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CopyInfoAction extends AbstractAction {

    final ActionHost owner;

    CopyInfoAction(ActionHost actionHost) {
        owner = actionHost;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        StringBuffer sb = new StringBuffer();
        sb.append(Messages.getLocalized(strings[2])).append(strings[0]);
        sb.append(strings[1]).append(LicenseFile.readFile(AppPaths.findConfigFile()));
        AppPaths.copyToClipboard(sb.toString());
    }

    private static final String[] strings;

    static {
        strings = new String[] { decode("5")/* \n */, decode("t\r\u001ei8")/* Key:  */, decode("V\u0006\u0001<6O\u001a\u00087m\\\u001c")/* info.product */ };
    }

    // Undoes the XOR masking of the string constants.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
