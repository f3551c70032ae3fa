package com.brabeza.ui;

/** Which links of the selected task the details pane lists. */
public enum PredecessorType {
    RESOURCE_PREDECESSOR, CRITICAL_PREDECESSOR, SUCCESSOR_PREDECESSOR
}
