/*
 * Calls refresh(false) on the AppContext2 owner each time the watched adjustable's value changes.
 */
package com.brabeza.ui;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollChangeListener implements AdjustmentListener {
	final AppContext2 owner;

	ScrollChangeListener(AppContext2 appContext2) {
		this.owner = appContext2;
	}

	@Override
	public void adjustmentValueChanged(AdjustmentEvent event) {
		owner.refresh(false);
	}
}
