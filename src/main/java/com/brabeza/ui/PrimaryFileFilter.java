package com.brabeza.ui;

/** Comma separated values, for the export of a table. */
public class PrimaryFileFilter extends ExtensionFileFilter {
    public PrimaryFileFilter() {
        extensions = new String[] { ".csv" };
    }

    public String getDescription() {
        return LocaleStrings.getLocalized("file.filter.csv");
    }
}
