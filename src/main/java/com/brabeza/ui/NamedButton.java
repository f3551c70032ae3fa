/*
 * A JButton built from an Action whose toString returns the button text.
 */
package com.brabeza.ui;

import javax.swing.Action;
import javax.swing.JButton;

class NamedButton extends JButton
{
  NamedButton( MenuBuilder doc, Action a )
  {
    super( a );
    owner = doc;
  }

  final MenuBuilder owner;

  @Override
  public String toString()
  { return getText(); }
}
