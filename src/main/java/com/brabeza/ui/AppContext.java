/*
 * An immutable holder of one network-diagram box's values, set once in the constructor and read
 * through getters. Several getters are aliases for one field: getSelectedKey returns the id,
 * getText the title, getFirstValue and getSecondValue return valueA and valueB, and getPercent
 * returns progress.
 */
package com.brabeza.ui;

/**
 * The data shown by one box of the network diagram: a task's title, detail,
 * four values and progress.
 */
public class AppContext {
    /**
     * The id is a boxed Integer and may be null; getId and getSelectedKey both return it
     * unchanged.
     */
    private final Integer id;
    private final String title;
    private final String detail;
    private final String valueA;
    private final String valueB;
    private final String valueC;
    private final String valueD;
    /**
     * Progress is kept exactly as given, because the constructor does no range check.
     */
    private final int progress;
    private final boolean active;
    private final boolean alternate;

    public AppContext(Integer id, String title, String detail, String valueA, String valueB, String valueC,
            String valueD, int progress, boolean active, boolean alternate) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.progress = progress;
        this.active = active;
        this.alternate = alternate;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSelectedKey() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the title, not the detail.
     */
    public String getText() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getValueA() {
        return valueA;
    }

    public String getValueB() {
        return valueB;
    }

    public String getFirstValue() {
        return valueA;
    }

    public String getSecondValue() {
        return valueB;
    }

    public String getValueC() {
        return valueC;
    }

    public String getValueD() {
        return valueD;
    }

    public int getProgress() {
        return progress;
    }

    public int getPercent() {
        return progress;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAlternate() {
        return alternate;
    }
}
