/*
 * Exports a component as an image for copy or drag and refuses every import. The handler doubles
 * as its own Transferable: createTransferable paints the component into an off-screen image,
 * stores it in the shared snapshot field and returns this. getTransferData then hands back that
 * snapshot for image flavor. Each export overwrites the field, so any earlier transfer returned
 * from this handler also sees the newest picture.
 */
package com.brabeza.ui;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class ImageTransferHandler extends TransferHandler implements Transferable {
    private static final DataFlavor[] FLAVORS = {DataFlavor.imageFlavor};

    private Image snapshot;

    @Override
    public int getSourceActions(JComponent comp) {
        return TransferHandler.COPY;
    }

    @Override
    public boolean canImport(JComponent comp, DataFlavor[] flavors) {
        // Imports are refused, so the component can only be a source.
        return false;
    }

    @Override
    public Transferable createTransferable(JComponent comp) {
        GraphicsConfiguration gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
        // BITMASK leaves unpainted pixels fully transparent. The image matches the component's
        // current size.
        final BufferedImage snapshot = gc.createCompatibleImage(comp.getWidth(), comp.getHeight(), Transparency.BITMASK);

        comp.paint(snapshot.createGraphics());
        this.snapshot = snapshot;
        return this;
    }

    @Override
    public boolean importData(JComponent comp, Transferable t) {
        return false;
    }

    public Object getTransferData(DataFlavor flavor) {
        // An unsupported flavor yields null rather than an exception. Before any export, snapshot
        // is still null.
        return isDataFlavorSupported(flavor) ? snapshot : null;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return FLAVORS;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        for (int i = 0; i < getTransferDataFlavors().length; i++) {
            if (flavor.equals(getTransferDataFlavors()[i])) {
                return true;
            }
        }
        return false;
    }

}
