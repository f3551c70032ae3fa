package com.brabeza.ui;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;

class OpenFileDialogTask implements Runnable {

	final SPVFrame frame;

	OpenFileDialogTask(SPVFrame f) {
		frame = f;
	}

	public void run() {
		boolean flowFlag = LocaleStrings.enabled;

		// ignore the request if another file is opening
		if (frame.loadLock.availablePermits() <= 0) {
			return;
		}

		// if one wants to use native look and feel
		if (((AppPaths.isSystemLookAndFeel()))) {
			FileDialog selectFromDirDialog = new FileDialog(SPVFrame.instance);
			selectFromDirDialog.setFilenameFilter(new CanonicalPathFilter(this));
			selectFromDirDialog.setTitle(LocaleStrings.getLocalized(titleString)
			);
			String dataPath = Settings.getInstance().getDataPath();
			if ((null != dataPath) && (dataPath.length() >
					0)) {
				selectFromDirDialog.setDirectory(dataPath);
			}
			selectFromDirDialog.setVisible(true);

			if (null != selectFromDirDialog.getFile()) {
				SPVFrame.filePath = selectFromDirDialog.getDirectory() + selectFromDirDialog.getFile();
				SPVFrame.filePath = frame.resolveFilePath(SPVFrame.filePath);
				if (SPVFrame.filePath == null) {
					// try again shortly
					SPVFrame.scheduler.schedule(
							new FrameRefreshTask(frame), 100L);
					if (flowFlag) {
						frame.loadDocument();
					}
				} else {
					frame.loadDocument();
				}
			}
			if (!flowFlag) {
				return;
			}
		}

		boolean initFileChooser = false;
		if (SPVFrame.fileChooser == null) {
			SPVFrame.fileChooser = new JFileChooser();
			initFileChooser = true;
		}
		JFileChooser openDialog = SPVFrame.fileChooser;

		openDialog.setFileFilter(SPVFrame.compatMode ? new DescribedItem() : new BasicFileFilter()
		);
		openDialog.setDialogTitle(LocaleStrings.getLocalized(titleString)
		);
		openDialog.rescanCurrentDirectory();

		// apply currently selected directory
		String dataPath = Settings.getInstance().getDataPath();
		if ((null != dataPath) && (dataPath.length() >
				0)) {

			try {
				PathValidator.validatePathEntries(
					(new File(dataPath)).getCanonicalPath());
				openDialog.setCurrentDirectory(new File(dataPath)
				);
			} catch (Exception ee) {
				// set to nothing
				openDialog.setCurrentDirectory(null);
			}
		}

		if (initFileChooser) {
			// only add listener on the first showing
			openDialog.addActionListener(new DialogActionListener(this));
		}

		openDialog.showOpenDialog(SPVFrame.instance);
	}

	private static final String titleString;

	static {
		titleString = decode("yO\u0006u\u0016z\u0008\u0008i\u001cs\u0008\u0013p\rqC"/* dialog.open.title */, new int[] { 29, 38, 103, 25, 121 });
	}

	// reverses the XOR encoding of the title string
	private static String decode(String encoded, int[] key) {
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			chars[n] = (char) (chars[n] ^ key[n % key.length]);
		}
		return new String(chars).intern();
	}
}
