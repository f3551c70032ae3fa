/*
 * Calls closePreview on the PrintJobModel passed to the constructor once the window it listens to
 * has been closed.
 */
package com.brabeza.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class FrameCloseAdapter extends WindowAdapter {
	final PrintJobModel frame;

	public FrameCloseAdapter(PrintJobModel tablePrinter) {
		this.frame = tablePrinter;
	}

	@Override
	public void windowClosed(WindowEvent e) {
		frame.closePreview();
	}
}
