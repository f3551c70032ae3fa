/*
 * Combo-box listener that turns the selected index into a TimeScale, hands it to TimelinePanel4
 * and refreshes that view.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ScaleListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
        JComboBox<?> combo = (JComboBox<?>) e.getSource();
        // The combo's entries must follow TimeScale's declaration order; an index of -1 (no
        // selection) throws.
        TimelinePanel4.setTimeScale(TimeScale.values()[combo.getSelectedIndex()]);
        TimelinePanel4.refreshView();
    }
}
