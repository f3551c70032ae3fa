/*
 * Checks that a copies field holds a whole number above zero. Otherwise it shows an error dialog
 * and refuses the focus change; on success it tells the PrintSetupPanel to apply the copies.
 */
package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class PositiveIntVerifier extends InputVerifier
{
   JComponent component;
   final PrintSetupPanel owner;
   private static final String[] messages = {
            "Copies",
            "Please enter the number of copies.",
            "Please enter a whole number above 0.",
        };
   //////////////////////////////////////////////////////////////////////////////
   // Constructors
   //////////////////////////////////////////////////////////////////////////////
   public PositiveIntVerifier(PrintSetupPanel owner)
   {
      super();
      this.owner = owner;
   }

   private void showError( String msg)
   {
      // The verifier is detached while the modal dialog is open, so focus moving to the dialog
      // cannot call verify again; it is reattached afterwards.
      component.setInputVerifier(null);
      JOptionPane.showMessageDialog(null, msg, messages[0], JOptionPane.ERROR_MESSAGE);
      component.setInputVerifier(this);
   }

   @Override
   public boolean verify( JComponent input )
   {
      // Stored so that showError can detach and reattach the verifier on this component; input
      // must be a JTextField or the cast throws ClassCastException.
      component = input;
      JTextField textfield = (JTextField) component;
      String text = textfield.getText().trim();

      if (text.equals(""))
      {
         showError(messages[1]);
         return( false );
      }

      int val;
      try
      {
         // The text was trimmed, so " 3 " passes; "2.5" and numbers outside the int range fail
         // here.
         val = Integer.parseInt( text );

      } catch (NumberFormatException e)
      {
         showError( messages[2] );
         return( false );
      }

      // Zero and negative numbers parse but are refused with the same message.
      if( val <= 0)
      {
         showError(messages[2]);
         return( false);
      }

      owner.applyCopies();
      return( true);
   }
}
