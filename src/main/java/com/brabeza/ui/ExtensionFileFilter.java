/*
 * Abstract file-chooser filter that accepts directories and files whose lower-cased names end with
 * an entry of extensions; subclasses give the description.
 */
package com.brabeza.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public abstract class ExtensionFileFilter extends FileFilter {
    public String extensions[];

    @Override
    public abstract String getDescription();

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || endsWithExtension(f.getName());
    }

    public String getDefaultExtension() {
        // Needs extensions to be set and non-empty.
        return extensions[0];
    }

    /**
     * Entries are compared as stored, so only lower-case entries can match. With Messages.enabled
     * set, only the first entry is tested. An empty array gives false.
     */
    public boolean endsWithExtension(String s) {
        boolean flag = false;
        boolean flag1 = Messages.enabled;
        String as[] = extensions;
        int i = as.length;
        for (int j = 0; j < i; j++) {
            String s1 = as[j];
            flag = s.toLowerCase().endsWith(s1);
            if (flag1) {
                break;
            }
            if (flag) {
                return true;
            }
            if (flag1) {
                break;
            }
        }
        return flag;
    }
}
