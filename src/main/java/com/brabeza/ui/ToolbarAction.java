/*
 * Toolbar action that resets the frame's shared menus, then switches the frame to view 3 with a
 * null argument.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ToolbarAction extends AbstractAction
{
  final SPVFrame frame;

  ToolbarAction(SPVFrame frame, String s, Icon icon)
  {
    super(s, icon);
    this.frame = frame;
  }
  public void actionPerformed(ActionEvent e) {
    SPVFrame.menus.reset();
    SPVFrame.switchView(3, null);
  }
}
