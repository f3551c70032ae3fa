/*
 * Runs on its own thread. If a last line was given and the frame resolves it to a path, that path
 * becomes the current file and the document is loaded; after that, the reader, if there is one, is
 * closed.
 */
package com.brabeza.ui;

import java.io.BufferedReader;

/** Opens the file handed over at start (the last line of the hand-over file). */
public class StartupLoader extends Thread {
    private final SPVFrame frame;
    private final BufferedReader reader;
    private final String last;

    public StartupLoader(SPVFrame frame, BufferedReader reader, String last) {
        this.frame = frame;
        this.reader = reader;
        this.last = last;
    }

    public void run() {
        if (last != null) {
            // A null from resolveFilePath skips the load and leaves the current file path
            // unchanged.
            String path = frame.resolveFilePath(last);
            if (path != null) {
                SPVFrame.setFilePath(path);
                frame.loadDocument();
            }
        }
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception e) {
                // A failed close is only logged, so the thread ends normally.
                Messages.logSevere(e.getMessage());
            }
        }
    }
}
