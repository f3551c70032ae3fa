/*
 * Holds three strings for the layout object passed at construction, each starting empty; the
 * setters are private and reached only through static helpers that take the instance, and only the
 * second and third have getters.
 */
package com.brabeza.ui;

public class HeaderInfo {
    private String first;
    private String second;
    private String third;
    final HeaderFooterLayout owner;

    public HeaderInfo(HeaderFooterLayout parentDialog) {
        owner = parentDialog;
        this.first = "";
        this.second = "";
        this.third = "";
    }

    private void setFirst(String first) { this.first = first; }

    String getSecond() { return second; }

    private void setSecond(String second) { this.second = second; }

    String getThird() { return third; }

    private void setThird(String third) { this.third = third; }

    static void setFirstOf(HeaderInfo x, String v) { x.setFirst(v); }

    static void setSecondOf(HeaderInfo x, String v) { x.setSecond(v); }

    static void setThirdOf(HeaderInfo x, String v) { x.setThird(v); }
}
