package com.brabeza;

/**
 * Something shown as a row of the document: a task or a resource.
 */
public interface Item {
}
