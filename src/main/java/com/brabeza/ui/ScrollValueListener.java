package com.brabeza.ui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollValueListener implements AdjustmentListener {
    final ChartContext owner;

    ScrollValueListener(ChartContext owner) {
        this.owner = owner;
    }

    @Override
    public void adjustmentValueChanged(AdjustmentEvent adjustmentEvent) {
        owner.setScrollPosition(owner.scrollBar.getValue());
        owner.getTopPanel().setRefreshing(true);
        owner.getBottomPanel().setRedrawNeeded(true);
        owner.rebuildLayout();
    }
}
