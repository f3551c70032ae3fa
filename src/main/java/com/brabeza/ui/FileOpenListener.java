package com.brabeza.ui;

import java.util.function.Consumer;

/** Opens a file that the Mac hands to the program. */
public class FileOpenListener implements Consumer<String> {
    public void accept(String path) {
        SPVFrame.setFilePath(path);
        SPVFrame.instance.loadDocument();
    }
}
