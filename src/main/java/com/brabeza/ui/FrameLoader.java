/*
 * Thread that, when started, shows a ProgressDialog for its stored index over SPVFrame.instance.
 */
package com.brabeza.ui;

class FrameLoader extends Thread {

    final int index;
    final SPVFrame frame;

    FrameLoader(SPVFrame frame, int index) {
        this.frame = frame;
        this.index = index;
    }

    @Override
    public void run() {
        ProgressDialog.showFor(SPVFrame.instance, index);
    }

}
