package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener2 implements ActionListener
{
   final RibbonPanel2 owner;
   DelegatingActionListener2(RibbonPanel2 owner)
   {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event)
   {
      owner.invokeMaximize( event);
   }
}
