/*
 * Named action with an icon whose firing calls showDetails on the SPVFrame passed to its
 * constructor; the ActionHost argument is only stored in owner.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class RefreshAction2 extends AbstractAction {

  final ActionHost owner;

  final SPVFrame frame;

  RefreshAction2(ActionHost host, String name, Icon icon, SPVFrame frame) {
    super(name, icon);
    this.owner = host;
    this.frame = frame;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    frame.showDetails();
  }
}
