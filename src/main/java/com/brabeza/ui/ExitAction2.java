/*
 * Swing action that runs two AppPaths license-state checks: if the first fails the process exits
 * at once, otherwise the second's result goes to SPVFrame.setCompatMode.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ExitAction2 extends AbstractAction {

  ExitAction2(ActionHost parent) { 
    owner = parent; 
  }

  public void actionPerformed(ActionEvent e) {
    if (!AppPaths.checkLicenseState(true, 0, true, null)) { System.exit(0); }
    boolean responseWasOk = AppPaths.checkLicenseState(false, 2, false, null);
    SPVFrame.setCompatMode(responseWasOk);
  }

  final ActionHost owner;

}
/* end ExitAction2.java */
