/*
 * Runnable that hides the window of its FadeTask owner, reading owner.window only when run
 * executes.
 */
package com.brabeza.ui;

class HideWindowTask implements Runnable {
    final FadeTask owner;

    HideWindowTask(FadeTask owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            owner.window.setVisible(false);
        } catch (Exception ex) {
        }
    }
}
