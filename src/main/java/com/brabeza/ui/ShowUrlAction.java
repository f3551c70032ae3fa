package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ShowUrlAction extends AbstractAction
{
    final ActionHost owner;
    private static final String url = decodeString("}\u0007\u0008 6`\u0010\u0008"/* help.url */.toCharArray());

    ShowUrlAction(ActionHost owner)
    {
        super();
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        AppPaths.validateFile(LocaleStrings.getLocalized(url));
    }

    // Reverses the XOR obfuscation of a string literal.
    private static String decodeString(char ac[])
    {
        for(int j = 0; j < ac.length; j++)
        {
            int key;
            switch(j % 5)
            {
            case 0:
                key = 21;
                break;
            case 1:
                key = 98;
                break;
            case 2:
                key = 100;
                break;
            case 3:
                key = 80;
                break;
            default:
                key = 24;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }
        return (new String(ac)).intern();
    }
}
