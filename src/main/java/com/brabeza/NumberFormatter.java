/*
 * A DecimalFormat whose symbols come from the default locale, with only the decimal and grouping
 * separators replaced. For example, pattern "#,##0.00" with ',' and '.' formats 1234.5 as
 * "1.234,50".
 */
package com.brabeza;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * A decimal format with the given decimal and grouping separators.
 */
public class NumberFormatter extends DecimalFormat {
    public NumberFormatter(String pattern, char decimalSeparator, char groupingSeparator) {
        super(pattern, symbols(decimalSeparator, groupingSeparator));
    }

    private static DecimalFormatSymbols symbols(char decimalSeparator, char groupingSeparator) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator(decimalSeparator);
        symbols.setGroupingSeparator(groupingSeparator);
        return symbols;
    }
}
