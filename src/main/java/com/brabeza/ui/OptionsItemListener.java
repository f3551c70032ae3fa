package com.brabeza.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionsItemListener implements ItemListener {
    final OptionsDialog owner;
    private static final String key;

    // Decodes the lookup key by XOR with a five-value rolling mask.
    static {
        char[] chars = "\u0002N\u0006'#\u0003M\\;\"\u0004J\\9)\u0008U\u0001"/* options.unit.weeks */.toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 109;
                    break;
                case 1:
                    mask = 62;
                    break;
                case 2:
                    mask = 114;
                    break;
                case 3:
                    mask = 78;
                    break;
                default:
                    mask = 76;
                    break;
            }
            chars[index] ^= mask;
            index++;
        } while (index < chars.length);
        key = new String(chars).intern();
    }

    OptionsItemListener(OptionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == 1) {
            if (((String) e.getItem()).equals(Messages.getLocalized(key))) {
                OptionsDialog.getAltCountField().setText(Integer.toString(OptionsDialog.getAltCountSetting()));
                if (!BoundProperty.dirty)
                    return;
            }
            OptionsDialog.getAltCountField().setText(Integer.toString(OptionsDialog.getCountValue()));
        }
    }
}
