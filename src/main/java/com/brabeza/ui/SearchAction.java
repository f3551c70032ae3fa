/*
 * Swing action that searches the open document for the text in the frame's search field. With no
 * document open, it only shows a message. Otherwise it marks the frame busy and cleans the text.
 * It then asks the document's find engine for matching column groups, using the chosen search
 * option and date order. Matches switch the frame to view 7; no matches bring up a message.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class SearchAction extends AbstractAction
{
    final SPVFrame frame;
    /**
     * Message shown on the no-document path and the no-match path.
     */
    private static final String message = decodeString("8wWP>#<XM)#{XE"/* search.nothing */.toCharArray());

    SearchAction(SPVFrame frame, String name, Icon icon)
    {
        super(name, icon);
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        if(null == SPVFrame.document)
        {
            Messages.showCoded(message);
            return;
        }
        SPVFrame.beginBusy();
        String s = SPVFrame.menus.searchField.getText();
        int length = s.length();
        boolean flag = length > 0;
        String s1 = null;
        if(flag)
        {
            s1 = s;
            // Commas and double quotes become spaces, and trim then cuts the edges, so "a,b"
            // becomes a b.
            s1 = s1.replace(',', ' ');
            s1 = s1.replace('"', ' ');
        }
        if(flag)
        {
            s1 = s1.trim();
            int searchOption = SPVFrame.menus.searchOptionBox.getSelectedIndex();
            // The find engine is stored on the frame as well as used here.
            SPVFrame.findEngine = SPVFrame.document.getFindEngine();
            String dateFormat = Settings.dateOrder().getCurrentText();
            Vector columnGroups = SPVFrame.findEngine.search(s1, searchOption, DateFormats.parseDateOrder(dateFormat), SPVFrame.document);
            if(columnGroups.size() != 0)
            {
                ColumnGroup columnGroup1 = new ColumnGroup(columnGroups, 0, -1);
                SPVFrame.switchView(7, columnGroup1);
                if(LocaleStrings.enabled)
                    Messages.showCoded(message);
            } else
            {
                Messages.showCoded(message);
            }
        }
        // Busy state ends on both the empty-text path and the search path; the no-document return
        // happens before beginBusy, so it needs no matching end.
        SPVFrame.endBusyQuietly();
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
                key = 75;
                break;
            case 1:
                key = 18;
                break;
            case 2:
                key = 54;
                break;
            case 3:
                key = 34;
                break;
            default:
                key = 93;
                break;
            }
            ac[j] = (char)(ac[j] ^ key);
        }
        return (new String(ac)).intern();
    }
}
