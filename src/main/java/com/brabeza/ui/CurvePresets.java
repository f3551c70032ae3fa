/*
 * Holds fixed tables of factors between 0.1 and 1.0 and maps a small integer type to one of them.
 */
package com.brabeza.ui;

public class CurvePresets {

    /**
     * Has nine entries, where every other table has ten; curveFor never returns it.
     */
    public static final double[] kneeCurve = new double[]{1.0D, 0.6D, 0.6D, 0.5D, 0.5D, 0.5D, 0.5D, 0.7D, 0.5D};
    public static final double[] flatCurve = new double[]{1.0D, 1.0D, 1.0D, 1.0D, 1.0D, 1.0D, 1.0D, 1.0D, 1.0D, 1.0D};
    public static final double[] riseCurve = new double[]{0.1D, 0.15D, 0.25D, 0.5D, 0.5D, 0.75D, 0.75D, 1.0D, 1.0D, 1.0D};
    public static final double[] fallCurve = new double[]{1.0D, 1.0D, 1.0D, 0.75D, 0.75D, 0.5D, 0.5D, 0.25D, 0.15D, 0.1D};
    public static final double[] pulseCurve = new double[]{0.25D, 0.5D, 1.0D, 0.5D, 0.25D, 0.25D, 0.5D, 1.0D, 0.5D, 0.25D};
    public static final double[] decayCurve = new double[]{0.25D, 0.5D, 1.0D, 1.0D, 0.75D, 0.5D, 0.5D, 0.25D, 0.15D, 0.1D};
    public static final double[] riseFallCurve = new double[]{0.1D, 0.15D, 0.25D, 0.5D, 0.5D, 0.75D, 1.0D, 1.0D, 0.5D, 0.25D};
    public static final double[] bellCurve = new double[]{0.1D, 0.2D, 0.4D, 0.8D, 1.0D, 1.0D, 0.8D, 0.4D, 0.2D, 0.1D};
    public static final double[] hillCurve = new double[]{0.25D, 0.5D, 0.75D, 1.0D, 1.0D, 1.0D, 1.0D, 0.75D, 0.5D, 0.25D};

    /**
     * Types 1 to 7 select the rise, fall, pulse, decay, rise-fall, bell and hill tables. Zero,
     * negative values and anything above 7 get flatCurve. The shared arrays themselves are
     * returned, so a caller that writes into one changes it for every later caller.
     */
    public static final double[] curveFor(int type) {
        switch (type) {
            default -> {
                return flatCurve;
            }
            case 1 -> {
                return riseCurve;
            }
            case 2 -> {
                return fallCurve;
            }
            case 3 -> {
                return pulseCurve;
            }
            case 4 -> {
                return decayCurve;
            }
            case 5 -> {
                return riseFallCurve;
            }
            case 6 -> {
                return bellCurve;
            }
            case 7 -> {
                return hillCurve;
            }
        }
    }

}
