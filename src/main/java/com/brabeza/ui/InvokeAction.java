/*
 * Swing action with no name or icon that, on each firing, calls the static
 * OptionsDialog.refreshPasswordState.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class InvokeAction extends AbstractAction  
{   
   final OptionsDialog owner;                    
   InvokeAction(OptionsDialog owner)
   {
      super();
      this.owner = owner;
   }
   
    public void actionPerformed(ActionEvent ae)
    {   
       OptionsDialog.refreshPasswordState();                  
    }
}
