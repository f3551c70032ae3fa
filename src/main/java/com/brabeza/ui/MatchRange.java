package com.brabeza.ui;

/** A link of the search results page: where it stands in the document, its text and its target. */
public class MatchRange {
    private final int start;
    private final int end;
    private final String text;
    private final String link;

    public MatchRange(int start, int end, String text, String link) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.link = link;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
