package com.brabeza.ui;

/**
 * Bean/property specialization for numeric values. 
 */
public class NumericField extends BoundProperty {

    private double initialValue;  // Initial value before any changes.
    private double value;   // Cached value of property.
    
    public NumericField(CredentialStore store, String key, double initialValue) {
       
        super(store, key, Double.toString(initialValue));
        this.initialValue = initialValue;
        this.value = Double.parseDouble(getValue());
        
    }
    
    public double getDoubleValue() {
    	return(this.value);
    }
    
    public void setValue(double val) {
    	this.value = val;
    	this.setValue(Double.toString(value));
    }
}
