/*
 * Key dispatcher that opens a new ReportFrame when Alt+F9 is pressed.
 */
package com.brabeza.ui;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

class ShortcutDispatcher implements KeyEventDispatcher {

    final SPVFrame frame;
    KeyboardFocusManager kfs;

	ShortcutDispatcher(SPVFrame frame, KeyboardFocusManager kfs){
		this.frame = frame;
        this.kfs = kfs;
	}

    @Override
    public boolean dispatchKeyEvent(KeyEvent e){
        int modifiers = e.getModifiersEx();

		if( e.getID() == KeyEvent.KEY_PRESSED ) {
            // Alt is tested in the extended mask, so other held modifiers don't block the
            // shortcut.
            if( e.getKeyCode() == KeyEvent.VK_F9 && ( modifiers & InputEvent.ALT_DOWN_MASK ) != 0 )
            {
                new ReportFrame();
                // True marks the event as handled, so it is not dispatched any further.
                return true;
            }
        }
		return false;
    }

}
