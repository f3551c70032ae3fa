package com.brabeza;

import java.text.DecimalFormat;

import net.sf.mpxj.Duration;
import net.sf.mpxj.TimeUnit;

/**
 * A duration or an amount of work in a unit, converted by the document's calendar settings.
 */
public class Amount {
    private static final String[] LABELS = {"min", "hr", "day", "wk", "mon", "qtr", "half-yr", "yr"};

    private final double amount;
    private final DurationUnit unit;
    private final ItemSource settings;

    public Amount(double amount, DurationUnit unit, ItemSource settings) {
        this.amount = amount;
        this.unit = unit;
        this.settings = settings;
    }

    static Amount of(Duration duration, ItemSource settings) {
        if (duration == null) {
            return null;
        }
        return new Amount(duration.getDuration(), DurationUnit.fromTimeUnit(duration.getUnits()), settings);
    }

    /** Work, in hours; zero hours when the task has none. */
    static Amount ofWork(Duration work, ItemSource settings) {
        if (work == null) {
            return new Amount(0.0, DurationUnit.HOURS, settings);
        }
        Amount amount = of(work, settings);
        if (work.getUnits() == TimeUnit.HOURS) {
            return amount;
        }
        return amount.convert(DurationUnit.HOURS);
    }

    public double getAmount() {
        return amount;
    }

    public double getValue() {
        return amount;
    }

    public DurationUnit getUnit() {
        return unit;
    }

    /** The document whose settings (minutes per day, duration unit) convert this amount. */
    public ItemSource getSettings() {
        return settings;
    }

    public Amount convert(DurationUnit target) {
        if (target == unit) {
            return this;
        }
        double minutes = amount * unit.minutes(settings);
        return new Amount(minutes / target.minutes(settings), target, settings);
    }

    /** A text of its own (none: callers format the amount and unit). */
    public String getText() {
        return null;
    }

    @Override
    public String toString() {
        String label = LABELS[unit.ordinal()];
        if (amount != 1.0) {
            label = label + "s";
        }
        return new DecimalFormat("0.##").format(amount) + " " + label;
    }
}
