/*
 * Drawing command that paints one image at a float position cut to whole pixels, and skips the
 * draw when DrawCommandList.intersectsClip finds the image's bounds outside the clip.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

class ImageDrawer extends PainterBase {
    Image image;
    float x, y;
    ImageObserver observer;
    final DrawCommandList owner;

    public ImageDrawer(DrawCommandList owner, Image image, float x, float y, ImageObserver observer) {
        this.owner = owner;
        this.image = image;
        this.x = x;
        this.y = y;
        this.observer = observer;
    }

    @Override
    void paint(Graphics2D g) {
        // The observer-aware getters can return -1 while the image is still loading, which makes
        // the bounds empty.
        Rectangle rect = new Rectangle((int) x, (int) y, image.getWidth(observer), image.getHeight(observer));
        if (DrawCommandList.intersectsClip(owner, g, rect))
            g.drawImage(image, (int) x, (int) y, observer);
    }
}
