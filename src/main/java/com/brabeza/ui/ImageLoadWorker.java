/*
 * Loads a PageView's image in the background through PageView.loadImage; done then stores the
 * result on the view and asks it to update its layout, whatever the outcome.
 */
package com.brabeza.ui;

import java.awt.image.BufferedImage;

class ImageLoadWorker extends ChangeHub<BufferedImage, Void> {
    final PageView owner;

    ImageLoadWorker(PageView view) {
        owner = view;
    }

    @Override
    public BufferedImage doInBackground() { return PageView.loadImage(owner); }

    @Override
    protected void done() {
        // A cancelled load clears the image, while an exception from get sets loadFailed and
        // leaves the image as it was.
        try {
            if (!isCancelled()) {
                owner.image = get();
                owner.loadFailed = false;
                if (PrintSetupPanel.debugMode) owner.image = null;
            } else {
                owner.image = null;
            }
        } catch (Exception ex) {
            owner.loadFailed = true;
        }
        owner.updateLayout();
    }
}
