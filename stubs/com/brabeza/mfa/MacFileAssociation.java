/*
 * Stand-in for com.brabeza.mfa.MacFileAssociation, the maker's own Mac host piece
 * (files opened from the Finder). Built on java.awt.Desktop's open-file handler;
 * only constructed on a Mac.
 */
package com.brabeza.mfa;

import java.awt.Desktop;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class MacFileAssociation {
    private final List<Consumer<String>> listeners = new ArrayList<Consumer<String>>();
    private String fileName;

    public MacFileAssociation() {
        Desktop.getDesktop().setOpenFileHandler(event -> {
            List<File> files = event.getFiles();
            if (!files.isEmpty()) {
                fileName = files.get(0).getPath();
                for (Consumer<String> listener : listeners) {
                    listener.accept(fileName);
                }
            }
        });
    }

    public void addFileOpenListener(Consumer<String> listener) {
        listeners.add(listener);
    }

    public String getFileName() {
        return fileName;
    }
}
