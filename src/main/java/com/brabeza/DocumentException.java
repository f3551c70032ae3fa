package com.brabeza;

/**
 * A project file that can't be read or written; the message is the reader's or writer's.
 */
public class DocumentException extends Exception {
    public DocumentException(String message) {
        super(message);
    }

    public DocumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
