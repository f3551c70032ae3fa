/*
 * Combo box whose preferred and maximum widths are both fixed at 200 pixels; only the width is
 * overridden, and the height comes from the superclass's preferred size.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JComboBox;

class FixedWidthComboBox extends JComboBox
{
   final PrintSetupPanel owner;
   FixedWidthComboBox(PrintSetupPanel owner, Object[] objects)
   {
      super(objects);
      this.owner = owner;
   }

   public Dimension getMaximumSize()
   {
      return new Dimension(200, (int) super.getPreferredSize()
            .getHeight());
   }

   public Dimension getPreferredSize()
   {
      return new Dimension(200, (int) super.getPreferredSize()
            .getHeight());
   }
}
