package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Verifies that input value fits in the specified range.
 */
public class IntRangeVerifier extends InputVerifier {

    /**
     * Message shown when the text is not a number.
     */
    private static final String FMT_INVALID_VALUE = decode( "!\u0015D\u007f\u0010 \u0016\u001es\r<\nB8\u0011;\u0008Rs\r"/* options.error.number */ );

    /**
     * Message shown before the range when the value is out of range.
     */
    private static final String INPUT_WITHIN_RANGE = decode( "!\u0015D\u007f\u0010 \u0016\u001es\r<\nB8\r/\u000bWs"/* options.error.range */ );

    int minValue;
    int maxValue;

    public IntRangeVerifier( int minValue, int maxValue ) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Decodes a text by XOR-ing each character with a repeating five-value key.
     */
    private static String decode( String encoded ) {
        char[] chars = encoded.toCharArray();
        for( int i = 0; i < chars.length; i++ ) {
            int key;
            switch( i % 5 ) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[i] = (char) ( chars[i] ^ key );
        }
        return new String( chars ).intern();
    }

    @Override
    public boolean verify( JComponent input ) {
        boolean result = true;
        JTextField textField = (JTextField) input;
        String text = textField.getText();
        if( text.length() == 0 ) {
            return true;
        }
        int value;
        try {
            value = Integer.parseInt( text );
        } catch( NumberFormatException nfe ) {
            Messages.showWarning( Messages.getLocalized( FMT_INVALID_VALUE ) );
            return false;
        }

        if( value < minValue || value > maxValue ) {
            result = false;
            StringBuffer mess = new StringBuffer( Messages.getLocalized( INPUT_WITHIN_RANGE ) );
            mess.append( minValue ).append( " - " ).append( maxValue );
            String sdata = Integer.toString( value < minValue ? minValue : maxValue );
            textField.setText( sdata );
            Messages.showWarning( mess.toString() );
        }

        return result;
    }

}
