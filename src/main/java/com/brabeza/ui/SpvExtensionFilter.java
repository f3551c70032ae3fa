package com.brabeza.ui;

/** The data file "save as" writes: a project XML file (MSPDI). */
public class SpvExtensionFilter extends ExtensionFileFilter {
    public SpvExtensionFilter() {
        extensions = new String[] { ".xml" };
    }

    public String getDescription() {
        return LocaleStrings.getLocalized("file.filter.xml");
    }
}
