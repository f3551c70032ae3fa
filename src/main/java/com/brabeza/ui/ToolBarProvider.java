package com.brabeza.ui;

import javax.swing.JToolBar;

/**
 *  An interface to be implemented by a component
 *  that provides a set of JToolBar instances
 */
public interface ToolBarProvider {
  public JToolBar [] getToolBars();
}
