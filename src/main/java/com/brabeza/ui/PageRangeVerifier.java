package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class PageRangeVerifier extends InputVerifier
{

    public PageRangeVerifier(PrintSetupPanel printsetuppanel)
    {
        panel = printsetuppanel;
    }

    private void showMessage(String s)
    {
        component.setInputVerifier(null);
        JOptionPane.showMessageDialog(null, s, strings[4], JOptionPane.ERROR_MESSAGE);
        component.setInputVerifier(this);
    }

    public boolean verify(JComponent jcomponent)
    {
        component = jcomponent;
        JTextField jtextfield = (JTextField)jcomponent;
        int j = ((Integer)jtextfield.getClientProperty(strings[1])).intValue();
        String s = jtextfield.getText().trim();
        if(s.equals(""))
        {
            showMessage(strings[2]);
            return false;
        }
        int i;
        try
        {
            i = Integer.parseInt(s);
        }
        catch(NumberFormatException ex)
        {
            showMessage(strings[0]);
            return false;
        }
        if(i <= 0)
        {
            showMessage(strings[0]);
            return false;
        }
        // A client property of 0 marks the "from" field, anything else the "to" field
        int from;
        int to;
        if(j == 0)
        {
            from = i;
            to = Integer.parseInt(panel.toPageField.getText());
            if(PrintSetupPanel.debugMode)
            {
                from = Integer.parseInt(panel.fromPageField.getText());
                to = i;
            }
        } else
        {
            from = Integer.parseInt(panel.fromPageField.getText());
            to = i;
        }
        if(from > to)
        {
            showMessage(strings[3]);
            return false;
        } else
        {
            panel.applyPageRange();
            return true;
        }
    }

    final PrintSetupPanel panel;
    JComponent component;
    private static final String strings[];

    static 
    {
        // XOR-decodes the string table with a five-character repeating key
        String encoded[] = {
            "j\u000f~;G_C~4@_\u0011;;\u0014J\u0002|?\u0014T\u0016v8QHCz8[L\u0006;j\u001a"/* Please enter a page number above 0. */,
            "S\r\u007f?L"/* index */,
            "j\u000f~;G_C~4@_\u0011;;\u0014J\u0002|?\u0014T\u0016v8QHM"/* Please enter a page number. */,
            "n\u000b~zRS\u0011h.\u0014J\u0002|?\u0014W\u0016h.\u0014T\u000cozWU\u000e~zU\\\u0017~(\u0014N\u000b~zX[\u0010ozD[\u0004~t"/* The first page must not come after the last page. */,
            "j\u0002|?\u0014H\u0002u=Q"/* Page range */
        };
        String decoded[] = new String[encoded.length];
        for(int i = 0; i < encoded.length; i++)
        {
            char chars[] = encoded[i].toCharArray();
            int length = chars.length;
            int j = 0;
            do
            {
                char c = chars[j];
                char key;
                switch(j % 5)
                {
                case 0:
                    key = ':';
                    break;

                case 1:
                    key = 'c';
                    break;

                case 2:
                    key = '\033';
                    break;

                case 3:
                    key = 'Z';
                    break;

                default:
                    key = '4';
                    break;
                }
                chars[j] = (char)(c ^ key);
            } while(++j < length);
            decoded[i] = (new String(chars)).intern();
        }
        strings = decoded;
    }
}
