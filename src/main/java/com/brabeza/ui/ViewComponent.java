/*
 * Tab view contract: a tab index, a Swing component and a node filter, which DetailTabPanel
 * returns as null.
 */
package com.brabeza.ui;

import javax.swing.JComponent;

import com.brabeza.FilterInfo;

public interface ViewComponent extends PanelContext {
    int getTabIndex();

    JComponent getComponent();

    FilterInfo getNodeFilter();
}
