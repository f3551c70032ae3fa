package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProxyActionListener implements ActionListener
{
   final ToolbarPanel owner;
   ProxyActionListener(ToolbarPanel owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e)
   {
      owner.actionG(e);
   }
}
