/*
 * File filter for the open-file task that accepts every directory. Other files are accepted when
 * their canonical path passes the frame filter's extension check.
 */
package com.brabeza.ui;

import java.io.File;
import java.io.FilenameFilter;

class PathFilter implements FilenameFilter {

    PathFilter(OpenFileTask arg) {
        owner = arg;
    }

    @Override
    public boolean accept(File dir, String name) {

        File f = new File(dir, name);

        if (f.isDirectory())
            return true;

        String absName = null;

        // A file whose canonical path cannot be resolved is rejected instead of letting the
        // exception escape accept.
        try {
            absName = f.getCanonicalPath();
        } catch (Exception e) {
            return false;
        }

        return owner.frame.fileFilter.endsWithExtension(absName);

    }

    final OpenFileTask owner;

}
