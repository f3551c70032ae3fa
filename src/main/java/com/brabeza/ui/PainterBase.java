package com.brabeza.ui;

import java.awt.Graphics2D;

abstract class PainterBase {
    /**
     * The actual paint method.
     *
     * @param graphics Graphics context.
     */
    abstract void paint(Graphics2D graphics);

}
