/*
 * Closes the shared message dialog: it stores empty text through MessageDialog.storeText, then
 * hides MessageDialog.getInstance() rather than the owner it was given.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCloseListener implements ActionListener {

   final MessageDialog owner;
   DialogCloseListener( MessageDialog owner)
   {
      super();
      this.owner = owner;

   }

   @Override
   public void actionPerformed( ActionEvent e )
   {
      MessageDialog.storeText("");
      MessageDialog.getInstance().setVisible(false);
   }
}
