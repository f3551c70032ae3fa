/*
 * Action that, when fired, looks up a localized string through Messages with a key built once at
 * class load, and passes that string to AppPaths.validateFile.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class LaunchAction extends AbstractAction {
    final ActionHost owner;

    /**
     * Message key shared by every instance; it is set once in the static block.
     */
    private static final String targetKey;

    static {
        // XOR every character with a repeating five-value key.
        char[] chars = "jk}=~w|}"/* help.url */.toCharArray();
        // The do-while runs its body before the test, so the literal must hold at least one
        // character.
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 14;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 80;
                    break;
            }
            chars[i] ^= key;
            i++;
        } while (i < chars.length);
        targetKey = new String(chars).intern();
    }

    LaunchAction(ActionHost owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The owner is never consulted here, so every instance does the same thing.
        AppPaths.validateFile(Messages.getLocalized(targetKey));
    }
}
