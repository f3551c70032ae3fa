package com.brabeza.ui;

import java.util.Date;

public class DateTextPair {
    private Date date = null;
    private String text = null;

    public DateTextPair(Date date, String text) {
        this.date = date;
        this.text = text;
    }

    public Date getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
