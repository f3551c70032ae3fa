/*
 * A checked exception that only wraps an underlying cause and adds no message of its own.
 */
package com.brabeza.spv.data.shadowData;

public class ShadowDataFileException extends Exception {

    public ShadowDataFileException(Throwable cause) {
        super(cause);
    }
}
