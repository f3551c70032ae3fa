/*
 * Key listener that flips the AppPaths verbose flag on each press of F10 and ignores every other
 * key.
 */
package com.brabeza.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ToggleKeyListener extends KeyAdapter {
    final SPVFrame _objHandle;

    ToggleKeyListener(SPVFrame _objHandle_) {
        super();
        this._objHandle = _objHandle_;
    }

    @Override
    public void keyPressed(KeyEvent objKeyEvent) {
        if (objKeyEvent.getKeyCode() == KeyEvent.VK_F10) {
            AppPaths.setVerbose(!AppPaths.isVerbose());
        }
    }

}
