/*
 * Passes the clicked button's text to the static ActionHost.selectByText; the event source must be
 * an AbstractButton.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

class MenuItemAction extends AbstractAction
{
  MenuItemAction( ActionHost h )
  { owner = h; }
  final ActionHost owner;

  public void actionPerformed(ActionEvent e)
  {
    ActionHost.selectByText( ((AbstractButton)e.getSource()).getText() );
  }
}
