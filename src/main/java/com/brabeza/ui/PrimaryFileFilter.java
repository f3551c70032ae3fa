package com.brabeza.ui;

/** Marked-up table (HTML), for the export of a table. */
public class PrimaryFileFilter extends ExtensionFileFilter {
    public PrimaryFileFilter() {
        extensions = new String[] { ".html", ".htm" };
    }

    public String getDescription() {
        return LocaleStrings.getLocalized("file.filter.html");
    }
}
