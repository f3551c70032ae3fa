package com.brabeza.ui;

class SelectRowTask implements Runnable {
	final RefreshTask context;

	SelectRowTask(RefreshTask context) {
		this.context = context;
	}

	public void run() {

		// select the stored row in the table
		context.owner.table.changeSelection(
				context.index, context.owner.table.convertColumnIndexToView(
						1), false,
				false);
	}
}
