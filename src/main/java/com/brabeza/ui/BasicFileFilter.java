/*
 * A file filter for the five project extensions listed below, with a localized description under
 * the key file.filter.project.
 */
package com.brabeza.ui;

/** The project files the viewer opens. */
public class BasicFileFilter extends ExtensionFileFilter {
    public BasicFileFilter() {
        extensions = new String[] { ".mpp", ".mpt", ".mpx", ".xml", ".mpd" };
    }

    public String getDescription() {
        return LocaleStrings.getLocalized("file.filter.project");
    }
}
