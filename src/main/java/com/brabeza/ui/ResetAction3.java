/*
 * Calls accept(0) on the first element of SPVFrame.currentView when it is a ValueCallback;
 * otherwise does nothing.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ResetAction3 extends AbstractAction
{
  ResetAction3( ActionHost h )
  { owner = h; }
  final ActionHost owner;

  public void actionPerformed(ActionEvent e)
  {
    if( SPVFrame.currentView.getFirst() instanceof ValueCallback )
    {
      ((ValueCallback)SPVFrame.currentView.getFirst()).accept(0);
    }
  }
}
