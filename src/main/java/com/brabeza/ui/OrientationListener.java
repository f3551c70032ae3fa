package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OrientationListener implements ActionListener
{
  OrientationListener( ButtonOwner ii )
  { owner = ii; }
  final ButtonOwner owner;

  public void actionPerformed(ActionEvent e)
  {
    ButtonOwner.onOrientationChangedOf( owner, e );
  }
}
