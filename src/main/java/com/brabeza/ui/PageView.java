/*
 * updateView asks any running ImageLoadWorker to cancel and starts a new one, which renders the
 * pages through loadImage. getPreferredSize and paintComponent size and draw the resulting image,
 * scaled down in mode 1 to fit the scroll pane's viewport. paintComponent shows the failure text
 * instead when loadFailed is set, and draws nothing while image is null. updateLayout re-lays out
 * the panel and the scroll pane afterwards.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.ScrollPane;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

import javax.swing.JPanel;

/**
 * Shows the pages of a PrintJobModel in the preview window, drawn into an image
 * off the event thread. Modes (the pager bar's combo): 0 = the current page at
 * its size, 1 = the current page fitted to the window, 2 = all pages.
 */
public class PageView extends JPanel {

    /**
     * Static default for mode, read each time a new view is created.
     */
    static int defaultRangeIndex = 0;

    private static final int GAP = 10;

    BufferedImage image;
    boolean loadFailed;

    private PrintJobModel model;
    private final ScrollPane scrollPane;
    private int mode = defaultRangeIndex;
    private ImageLoadWorker worker;

    public PageView(PrintJobModel model, ScrollPane scrollPane) {
        this.model = model;
        this.scrollPane = scrollPane;
        setBackground(Color.GRAY);
    }

    public void initView() {
        updateView();
    }

    public void updateView() {
        // The earlier worker is asked to cancel, with interruption allowed, before a new one
        // starts, so only the latest request keeps running.
        if (worker != null) {
            worker.cancel(true);
        }
        worker = new ImageLoadWorker(this);
        worker.execute();
    }

    public void updateLayout() {
        revalidate();
        repaint();
        scrollPane.validate();
    }

    public void setModel(PrintJobModel model) {
        this.model = model;
    }

    /**
     * Sets the display mode (0 to 2) and starts a new render.
     */
    public void goToPage(int mode) {
        this.mode = mode;
        updateView();
    }

    static BufferedImage loadImage(PageView view) {
        PrintJobModel model = view.model;
        PageFormat format = new PageFormat();
        model.configurePage(format);
        int width = (int) Math.ceil(format.getWidth());
        int height = (int) Math.ceil(format.getHeight());
        // Modes 0 and 1 draw one page, the one at index getBusyCount(). Mode 2 draws every page
        // from 0, and at least one even when the total is 0.
        int first = model.getBusyCount();
        int count = 1;
        if (view.mode == 2) {
            first = 0;
            count = Math.max(1, model.getTotalPages());
        }
        // Pages stack vertically with GAP between them: 3 pages of height 792 give 3 * 792 + 2 *
        // 10 = 2396 pixels. Math.max keeps each side at least 1, because BufferedImage rejects
        // sizes of zero or less.
        BufferedImage image = new BufferedImage(Math.max(1, width),
                Math.max(1, count * height + (count - 1) * GAP), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            for (int i = 0; i < count; i++) {
                // Each page gets its own translated and clipped graphics, so model.print draws
                // from its own origin and cannot spill onto the next page.
                Graphics2D page = (Graphics2D) g.create(0, i * (height + GAP), width, height);
                page.setColor(Color.WHITE);
                page.fillRect(0, 0, width, height);
                page.setColor(Color.BLACK);
                model.print(page, format, first + i);
                page.dispose();
            }
        } catch (PrinterException e) {
            // The checked PrinterException is wrapped unchecked, because this method declares
            // none.
            throw new IllegalStateException(e);
        } finally {
            // The outer graphics is disposed even when printing fails.
            g.dispose();
        }
        return image;
    }

    private double scale() {
        if (mode != 1 || image == null) {
            return 1;
        }
        Dimension area = scrollPane.getViewportSize();
        // The fit factor leaves GAP on each side. A 600x800 viewport and a 612x792 image give
        // min(580/612, 780/792) = min(0.948, 0.985) = 0.948. The factor is capped at 1, so it
        // never enlarges, and it falls back to 1 when the viewport is too small for a positive
        // factor.
        double s = Math.min((area.width - 2.0 * GAP) / image.getWidth(), (area.height - 2.0 * GAP) / image.getHeight());
        return s > 0 ? Math.min(s, 1) : 1;
    }

    @Override
    public Dimension getPreferredSize() {
        if (image == null) {
            // Before the first image exists, the panel asks for the viewport's size.
            return scrollPane.getViewportSize();
        }
        double s = scale();
        return new Dimension((int) (image.getWidth() * s) + 2 * GAP, (int) (image.getHeight() * s) + 2 * GAP);
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g = (Graphics2D) graphics;
        if (loadFailed) {
            g.setColor(Color.WHITE);
            g.drawString(Messages.getLocalized("preview.failed"), GAP, 2 * GAP);
            return;
        }
        if (image == null) {
            return;
        }
        double s = scale();
        int w = (int) (image.getWidth() * s);
        int h = (int) (image.getHeight() * s);
        // Centred horizontally but never closer than GAP to the left edge, and always GAP from the
        // top.
        int x = Math.max(GAP, (getWidth() - w) / 2);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, x, GAP, w, h, null);
    }
}
