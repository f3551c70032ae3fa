/*
 * Forwards each action event unchanged to onOrientationChanged of the PrintSetupPanel given at
 * construction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OrientationListener implements ActionListener
{
  OrientationListener( PrintSetupPanel ii )
  { owner = ii; }
  final PrintSetupPanel owner;

  public void actionPerformed(ActionEvent e)
  {
    owner.onOrientationChanged( e );
  }
}
