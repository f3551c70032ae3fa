package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MenuCommandAction extends AbstractAction {
    private static final String[] labels;

    final ActionHost owner;

    MenuCommandAction(ActionHost rolebehavior) {
        owner = rolebehavior;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent) {
        String cmd = actionevent.getActionCommand();

        if (cmd.compareTo(LocaleStrings.getLocalized(labels[10])) ==
                0) {
            owner.leaveTreeView();
            SPVFrame.switchView(0, new NamedSequence(
                            LocaleStrings.getLocalized(labels[10]),
                            LocaleStrings.getLocalized(labels[1])));
            owner.setActiveView(0);
        }
        if (cmd.compareTo(LocaleStrings.getLocalized(
                labels[6])) == 0) {
            owner.enterTreeView();

            TreeView treeView = SPVFrame.treeView;

            treeView.setIndex(0);
            treeView.getGraphCanvas().reset();
            treeView.getGraphCanvas().rebuild();
            treeView.getScrollPane().getHorizontalScrollBar().setValue(0);
            treeView.getScrollPane().getVerticalScrollBar().setValue(0);

            treeView.getGraphCanvas().setActive(true);

            SPVFrame.switchView(10, null);
            owner.setActiveView(
                    10);
        }

        if (cmd.compareTo(LocaleStrings.getLocalized(
                labels[8])) == 0) {
            owner.leaveTreeView();
            SPVFrame.switchView(0, new NamedSequence(
                            LocaleStrings.getLocalized(labels[8]),
                            LocaleStrings.getLocalized(labels[1])));
            owner.setActiveView(
                    12);
        }
        if (cmd.compareTo(LocaleStrings.getLocalized(labels[3])) == 0) {
            owner.leaveTreeView();
            SPVFrame.switchView(1, null);
            owner.setActiveView(1);
        }
        if (cmd.compareTo(LocaleStrings.getLocalized(labels[9])) == 0) {
            owner.leaveTreeView();
            SPVFrame.switchView(2, null);
            owner.setActiveView(2);
        }
        if (cmd.compareTo(LocaleStrings.getLocalized(
                labels[2])) == 0) {
            owner.leaveTreeView();
            SPVFrame.switchView(3, null);
            owner.setActiveView(
                    3);
        }
        if (cmd.compareTo(LocaleStrings.getLocalized(labels[7])) == 0)
        {
            owner.leaveTreeView();
            SPVFrame.switchView(9, null);
            SPVFrame.chartContext.getComponent().requestFocus();
            owner.setActiveView(9);
        }

        if (cmd.compareTo(LocaleStrings.getLocalized(
                labels[0])) == 0) {
            SPVFrame.switchView(4, null);
            owner.setActiveView(
                    4);
        }
        if (cmd.compareTo(LocaleStrings.getLocalized(
                labels[5])) == 0) {
            SPVFrame.switchView(11, null);
            owner.setActiveView(
                    11);
        }
        if (cmd.compareTo(LocaleStrings.getLocalized(labels[4])) == 0)
        {
            owner.leaveTreeView();
            SPVFrame.switchView(0, new NamedSequence(
                            LocaleStrings.getLocalized(labels[4]),
                            LocaleStrings.getLocalized(labels[1])));
            owner.setActiveView(13);
        }
    }

    // Decodes a string literal by XORing each character with a key cycling over five values.
    private static String decode(String s) {
        char[] ac = s.toCharArray();
        for (int i = 0; i < ac.length; i++) {
            ac[i] ^= (char) (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 15 : 70 : 99 : 95 : 68);
        }
        return new String(ac).intern();
    }

    static
    {
        labels = new String[] {
                decode("26\u00061! :\u0017'f(,"/* view.details */),
                decode("\"6\u000f2j6q\u00102n0*\u0010hn(3"/* filter.status.all */),
                decode("26\u00061!0>\u0010-|"/* view.tasks */),
                decode("26\u00061!6:\u0010)z6<\u00065"/* view.resources */),
                decode("26\u00061!4>\u0004#!07\n4k"/* view.page.third */),
                decode("26\u00061!06\u000e#c-1\u0006"/* view.timeline */),
                decode("26\u00061!0-\u0006#"/* view.tree */),
                decode("26\u00061!#-\u00026g"/* view.graph */),
                decode("26\u00061!4>\u0004#!7:\u0000)a "/* view.page.second */),
                decode("26\u00061!1,\u0002!j"/* view.usage */),
                decode("26\u00061!4>\u0004#!,0\u000e#"/* view.page.home */)
        };
    }
}
