package com.brabeza.ui;

/** Flow flag read by HtmlLinkExtractor; 0 extracts every link. */
public class LinkFlags {
    public static int flag;
}
