/*
 * Keeps string settings in a Properties object, loaded from settings.properties in the given
 * folder when the store is built; every putString writes the whole set back to the file. Load and
 * save failures throw nothing: they store the exception message in error, and a failed save also
 * sets writable to false.
 */
package com.brabeza.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** Keeps settings in a properties file in the given folder, saved on every change. */
public class FileValueStore extends AbstractStringStore {
    private final Properties values = new Properties();
    private final File file;
    private Boolean writable;
    private String error;

    public FileValueStore(String dir) {
        file = new File(dir, "settings.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (Exception e) {
                error = e.getMessage();
            }
        }
        // When the file does not exist yet, writability comes from its parent folder, since the
        // first save creates the file there.
        writable = !file.exists() ? file.getParentFile().canWrite() : file.canWrite();
    }

    public Boolean getWritable() {
        return writable;
    }

    public String getError() {
        return error;
    }

    public String getString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public void putString(String key, String value) {
        values.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (Exception e) {
            writable = false;
            error = e.getMessage();
        }
    }
}
