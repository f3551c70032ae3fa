/*
 * Panel that reports a preferred size of TaskTable.width by 30 pixels, whatever its contents.
 */
package com.brabeza.ui;

import java.awt.Dimension;

import javax.swing.JPanel;

class FixedHeightPanel extends JPanel {
    final DetailTabPanel owner;

    FixedHeightPanel(DetailTabPanel owner) {
        this.owner = owner;
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(TaskTable.width, 30);
    }
}
