/*
 * Action listener that forwards each event, together with the ActionOwner32 it was built with, to
 * ActionOwner32.accessToggleMaximize.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener2 implements ActionListener
{
   final ActionOwner32 owner;
   DelegatingActionListener2(ActionOwner32 owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
      ActionOwner32.accessToggleMaximize(owner, event);
   }
}
