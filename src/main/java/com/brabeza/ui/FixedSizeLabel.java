/*
 * A JLabel that reports one stored Dimension as its preferred, minimum and maximum size, so layout
 * managers cannot stretch or shrink it.
 */
package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

public class FixedSizeLabel extends JLabel
{
  public FixedSizeLabel(int iWidth, int iHeight)
  {
    size = new Dimension(iWidth, iHeight);
    setPreferredSize(size);
  }

  private Dimension size = null;

  /**
   * A null size makes all three size getters return null.
   */
  public FixedSizeLabel(String title, Dimension sz, Font f) {
    super(title);
    size = sz;
    setFont(f);
    setPreferredSize(size);
  }

  @Override
  public Dimension getPreferredSize() { return size; }

  @Override
  public Dimension getMinimumSize() { return size; }

  @Override
  public Dimension getMaximumSize() { return size; }
}
