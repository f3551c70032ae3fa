package com.brabeza.ui;

class SelectRowTask implements Runnable {
	final RefreshTask context;

	SelectRowTask(RefreshTask context) {
		this.context = context;
	}

	public void run() {

		// select the stored row in the table
		context.context.table.changeSelection(
				context.index, context.context.table.convertColumnIndexToView(
						1), false,
				false);
	}
}
