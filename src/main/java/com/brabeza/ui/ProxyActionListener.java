/*
 * Action listener that passes each event, with the ActionOwner it was created for, to
 * ActionOwner.exitMenuAction.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProxyActionListener implements ActionListener
{
   final ActionOwner owner;
   ProxyActionListener(ActionOwner owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e)
   {
      ActionOwner.exitMenuAction(owner, e);
   }
}
