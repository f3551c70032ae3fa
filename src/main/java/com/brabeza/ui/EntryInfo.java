/*
 * Plain holder for an index, a name and a text, tied to the HeaderFooterLayout given at
 * construction. It starts at index -1 with empty strings. The instance setters are private, so
 * other classes in the package change these fields only through the static setIndex, setName and
 * setText helpers.
 */
package com.brabeza.ui;

public class EntryInfo {
    private int index;
    private String name;
    private String text;

    public EntryInfo(HeaderFooterLayout headerFooterLayout) {
        grid = headerFooterLayout;
        index = -1;
        name = "";
        text = "";
    }

    int getIndex() {
        return index;
    }

    private void setIndex(int index) {
        this.index = index;
    }

    String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    String getText() {
        return text;
    }

    private void setText(String text) {
        this.text = text;
    }

    static void setText(EntryInfo entryInfo, String v) {
        entryInfo.setText(v);
    }

    static void setName(EntryInfo entryInfo, String v) {
        entryInfo.setName(v);
    }

    static void setIndex(EntryInfo entryInfo, int v) {
        entryInfo.setIndex(v);
    }
    final HeaderFooterLayout grid;
}
