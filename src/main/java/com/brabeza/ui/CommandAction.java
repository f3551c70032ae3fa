/*
 * Swing action that, when fired, resets the static SPVFrame menus and then calls
 * SPVFrame.switchView with 0 and a NamedSequence built from the stored key twice.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class CommandAction extends AbstractAction {

  CommandAction(SPVFrame parent, String name, Icon icon, String ID) {
    super(name, icon);
    frame     = parent;
    key   = ID;
  }

  public void actionPerformed(ActionEvent e) {
    SPVFrame.menus.reset();
    SPVFrame.switchView(0, new NamedSequence(key, key));
  }

  final SPVFrame frame;
  final String key;

}
/* end CommandAction.java */
