package com.brabeza.ui;

import com.brabeza.Amount;
import com.brabeza.DurationUnit;

public class PeriodCalculator {
    double amount = 0d;
    Amount iPeriod = null;
    boolean flag = false;
    DurationUnit unit;
    private static final String[] UNIT_LABELS = new String[7];
    static {
        char[] chars = "\u0005{r!\r\u0014tb&"/* unit.days */.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "p\u0015\u001bU#".charAt(j %"p\u0015\u001bU#".length());
        }
        UNIT_LABELS[0] =  new String(chars).intern();

        chars = "\u0005{r!\r\u0001`z'W\u0015gh"/* unit.quarters */.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "p\u0015\u001bU#".charAt(j %"p\u0015\u001bU#".length());
        }
        UNIT_LABELS[1] =  new String(chars).intern();

        chars = "\u0005{r!\r\u0009pz'P"/* unit.years */.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "p\u0015\u001bU#".charAt(j %"p\u0015\u001bU#".length());
        }
        UNIT_LABELS[2] =  new String(chars).intern();

        chars = "\u0005{r!\r\u0007p~>P"/* unit.weeks */.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "p\u0015\u001bU#".charAt(j %"p\u0015\u001bU#".length());
        }
        UNIT_LABELS[3] =  new String(chars).intern();

        chars = "\u0005{r!\r\u0018tw3z\u0015ti&"/* unit.halfYears */.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "p\u0015\u001bU#".charAt(j %"p\u0015\u001bU#".length());
        }
        UNIT_LABELS[4] =  new String(chars).intern();

        chars = "\u0005{r!\r\u001dzu!K\u0003"/* unit.months */.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "p\u0015\u001bU#".charAt(j %"p\u0015\u001bU#".length());
        }
        UNIT_LABELS[5] =  new String(chars).intern();

        chars = "^%"/* .0 */.toCharArray();
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "p\u0015\u001bU#".charAt(j %"p\u0015\u001bU#".length());
        }
        UNIT_LABELS[6] =  new String(chars).intern();

    }

    public PeriodCalculator(double amount, DurationUnit unit) {
        set(amount, unit);
    }

    public PeriodCalculator(DurationUnit daily) {
        set(0.0d, daily);
    }

    public PeriodCalculator(Amount iPeriod) {
        this.iPeriod = iPeriod;
        if (iPeriod == null) {
            set(0.0d, DurationUnit.DAYS);
            if (!Messages.enabled) return;
        }
        set(iPeriod.getAmount(), iPeriod.getUnit());
    }

    private void set(double amount, DurationUnit unit) {
        this.amount = amount;
        this.unit = unit;

        this.amount *= 100d;
        this.amount = Math.round(this.amount);
        this.amount /= 100d;
    }

    public double getAmount() {
        return amount;
    }

    public String getDisplayText() {
        String string = toString();
        if (string.isEmpty() && 0d == amount) {
            string += "0" + Messages.getLocalized(UNIT_LABELS[0]);
        }
        return string;
    }

    public void setFlag(boolean value) {
        flag = value;
    }

    public boolean isFlag() {
        return flag;
    }

    @Override
    public String toString() {
        boolean e = Messages.enabled;
        if (iPeriod != null) {
            String string = iPeriod.getText();
            if (string != null) {
                return string;
            }
        }
        if (amount == 0d) {
            return "";
        }
        String extension;
        switch (unit) {
            case HALF_YEARS: {
                extension = Messages.getLocalized(UNIT_LABELS[4]);
                if (!e) break;
            }
            case WEEKS: {
                extension = Messages.getLocalized(UNIT_LABELS[3]);
                if (!e) break;
            }
            case DAYS: {
                extension = Messages.getLocalized(UNIT_LABELS[0]);
                if (!e) break;
            }
            case QUARTERS: {
                extension = Messages.getLocalized(UNIT_LABELS[1]);
                if (!e) break;
            }
            case MONTHS: {
                extension = Messages.getLocalized(UNIT_LABELS[5]);
                if (!e) break;
            }
            case YEARS: {
                extension = Messages.getLocalized(UNIT_LABELS[2]);
                if (!e) break;
            }
            default: {
                extension = "";
            }
        }
        String val = Double.toString(amount);
        if (val.endsWith(UNIT_LABELS[6])) {
            val = val.substring(0, val.length() - 2);
        }
        return val + extension;
    }
}
