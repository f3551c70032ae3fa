package com.brabeza;

/**
 * Marks a component that shows the progress of loading a document.
 */
public interface ProgressDisplay {
}
