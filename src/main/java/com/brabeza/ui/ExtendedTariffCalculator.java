package com.brabeza.ui;

public class ExtendedTariffCalculator extends TariffCalculator
{

    public ExtendedTariffCalculator()
    {
    }
}
