/*
 * Adds nothing to ValueFormatter apart from a public no-argument constructor.
 */
package com.brabeza.ui;

public class ExtendedTariffCalculator extends ValueFormatter
{

    public ExtendedTariffCalculator()
    {
    }
}
