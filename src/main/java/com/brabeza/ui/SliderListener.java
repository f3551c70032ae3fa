/*
 * Change listener that asks the print setup panel to reapply its fit scale once the slider
 * settles, ignoring events while the value is still adjusting.
 */
package com.brabeza.ui;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderListener
  implements ChangeListener
{
  final PrintSetupPanel owner;

  public SliderListener(PrintSetupPanel owner)
  {
    this.owner = owner;
  }

  public void stateChanged(ChangeEvent evt) {
    JSlider source = (JSlider)evt.getSource();
    if (!source.getValueIsAdjusting())
      this.owner.applyFitScale();
  }
}
