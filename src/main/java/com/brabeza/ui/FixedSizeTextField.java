package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JTextField;

// A text field whose size is always the options dialog's field size.

class FixedSizeTextField extends JTextField {
   final OptionsDialog dialog;

   FixedSizeTextField(OptionsDialog dialog) {
      super();
      this.dialog = dialog;
   }

   public Dimension getPreferredSize() {
      return OptionsDialog.getFieldSize();
   }

   public Dimension getMaximumSize() {
      return OptionsDialog.getFieldSize();
   }

   public Dimension getMinimumSize() {
      return OptionsDialog.getFieldSize();
   }
}
