/*
 * Callback that receives the new start and end dates of a range.
 */
package com.brabeza.ui;

import java.util.Date;

public interface DateRangeListener {
    void onRangeChanged(Date start, Date end);
}
