/*
 * Action labelled with the given name that, when fired, calls SelectionDialog.cancelSelection on
 * the dialog it was created for.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class OwnerAction2 extends AbstractAction {

  final SelectionDialog owner;

  OwnerAction2(SelectionDialog dialog, String name) {
    super(name);
    this.owner = dialog;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    SelectionDialog.cancelSelection(owner);
  }
}
