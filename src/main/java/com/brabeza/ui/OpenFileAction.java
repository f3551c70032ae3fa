/*
 * Menu action that hands a file's absolute path to AppPaths.validateFile. It tries fullpath first
 * and otherwise looks for filename in the directory derived from the frame's current file path.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;

final class OpenFileAction extends AbstractAction {
    final String fullpath;
    final String filename;

    OpenFileAction(String title, String fullpath, String filename) {

        super(title);
        this.fullpath = fullpath;
        this.filename = filename;

    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Every exception, including any thrown by validation, is caught and ignored, so a failed
        // open shows nothing.
        try {
            File fullpathFile = new File(fullpath);
            if (!fullpathFile.exists()) {
                // The fallback path is checked with PathValidator before it is used; if that file
                // is also missing, the action ends silently.
                String base = AppPaths.parentDirectory(SPVFrame.getFilePath(), true) + filename;
                PathValidator.validatePathEntries(new File(base).getCanonicalPath());
                fullpathFile = new File(base);
                if (!fullpathFile.exists())
                    return;
            }
            AppPaths.validateFile(fullpathFile.getAbsolutePath());
        } catch (Exception e) {
        }
    }
}
