package com.brabeza.ui;

/** An entry of ItemList. */
public class ToolItem {
}
