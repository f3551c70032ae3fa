/*
 * A package-private class with no fields and only an empty constructor.
 */
package com.brabeza.ui;

class EmptyHolder {


    EmptyHolder() {
    }
}
