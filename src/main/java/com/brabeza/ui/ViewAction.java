/*
 * Resets the shared tree view before switching to it: index back to zero, canvas reset and
 * rebuilt, both scroll bars at zero, and the canvas made active again.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/** Shows the network diagram from its start. */
class ViewAction extends AbstractAction {
    final SPVFrame frame;

    ViewAction(SPVFrame frame, String name, Icon icon) {
        super(name, icon);
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SPVFrame.menus.enterTreeView();
        TreeView treeView = SPVFrame.treeView;
        treeView.setIndex(0);
        treeView.getGraphCanvas().reset();
        treeView.getGraphCanvas().rebuild();
        // Setting both bars to zero brings the top-left corner of the rebuilt diagram into view.
        treeView.getScrollPane().getHorizontalScrollBar().setValue(0);
        treeView.getScrollPane().getVerticalScrollBar().setValue(0);
        treeView.getGraphCanvas().setActive(true);
        SPVFrame.switchView(10, null);
    }
}
