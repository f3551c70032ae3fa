/*
 * Swing action that swaps an empty border and a bevel border between the owner's two buttons,
 * flips the owner's altToggle flag, then marks the frame busy through SPVFrame.setBusy(true).
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

class BorderToggleAction2 extends AbstractAction
{
  final EmptyBorder plainBorder;
  final BevelBorder raisedBorder;
  final ActionHost owner;

  BorderToggleAction2(ActionHost owner, String s, Icon icon, EmptyBorder emptyBorder, BevelBorder bevelBorder)
  {
    super(s, icon);
    this.owner = owner;
    this.plainBorder = emptyBorder;
    this.raisedBorder = bevelBorder;
  }
  public void actionPerformed(ActionEvent e) {
    // The action runs only while altToggle is set and clears it at once, so the plain border goes
    // on firstButton and the raised one on secondButton.
    if (!this.owner.altToggle) return;
    this.owner.altToggle = (!this.owner.altToggle);
    if (this.owner.altToggle)
    {
      this.owner.secondButton.setBorder(this.plainBorder);
      this.owner.firstButton.setBorder(this.raisedBorder);
      if (LocaleStrings.enabled) {
        this.owner.firstButton.setBorder(this.plainBorder);
        this.owner.secondButton.setBorder(this.raisedBorder);
      }
    } else {
      this.owner.firstButton.setBorder(this.plainBorder);
      this.owner.secondButton.setBorder(this.raisedBorder);
    }
    SPVFrame.setBusy(true);
  }
}
