/*
 * Puts a TimelineView on a light gray panel with a 20-pixel margin on every side. The content sits
 * at (20,20) under a null layout, and size queries add 40 to each dimension.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class PaddedPanel extends JPanel
{
   private TimelineView content;
   final TimelineView owner;
   public PaddedPanel(TimelineView owner, TimelineView component)
   {
      super(null);
      this.owner = owner;
      content= component;
      content.setLocation(20, 20);
      // Without a layout manager, the child keeps this size; later changes to the view's preferred
      // size are not applied automatically.
      content.setSize(content.getPreferredSize());
      add(content);
   }
          
   public void paintComponent(Graphics g)
   {
      // The background is set before super.paintComponent, so that its fill already uses light
      // gray.
      this.setBackground(Color.lightGray);
      super.paintComponent(g);
   }

   /**
    * Example: a 300×100 view gives 340×140, that is 20 pixels on each side.
    */
   public Dimension getPreferredSize()
   {
      return new Dimension(
                           content.getPreferredSize().width+ 40,
                           content.getPreferredSize().height+40);
   }

   public Dimension getMaximumSize()
   {
      return new Dimension(
                           content.getMaximumSize().width+ 40,
                           content.getMaximumSize().height+40);
   }
}
