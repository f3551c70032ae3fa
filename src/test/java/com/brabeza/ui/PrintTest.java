/*
 * Drives the print preview of the shared sample window through its setup panel and paging bar,
 * then checks the page model, the print settings and images the pages are drawn into. openPreview
 * opens the preview from the menu and caches its paging bar and setup panel in two static fields,
 * which click, page and all three tests read afterwards, so it must run first in each test. The
 * network test draws the diagram on screen and on page one and compares their counts of box
 * columns. The last test checks orientation and margin changes through the settings' getters and
 * the margin fields' input verifiers.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** File > Print preview: layout for a scale, paging, setup changes; pages drawn into an image (CI has no printer). */
public class PrintTest
{
    /**
     * Paging bar found in the preview's content pane; replaced on each openPreview and read by
     * page and the tests.
     */
    static MainWindow bar;
    private static PrintSetupPanel setup;

    static void openPreview() throws Exception
    {
        // The sample window must be up before its menu item can be clicked.
        Samples.window();
        Samples.onEdt(() -> SPVFrame.menus.printPreviewItem.doClick());
        // Polls until the preview is both created and showing; looking for its parts before that
        // would find nothing.
        Samples.waitFor(() -> SPVFrame.printPreview != null && SPVFrame.printPreview.isShowing());
        Samples.onEdt(() -> {
            // If several MainWindow children were present the last one would win; the setup panel
            // comes from the preview itself.
            for (Component c : SPVFrame.printPreview.getContentPane().getComponents())
                if (c instanceof MainWindow)
                    bar = (MainWindow) c;
            setup = SPVFrame.printPreview.getControlPanel();
        });
    }

    private static void click(javax.swing.AbstractButton b) throws Exception
    {
        // Runs the click through Samples.onEdt rather than on the test thread, as Swing components
        // are meant to be touched on the event thread.
        Samples.onEdt(b::doClick);
    }

    private static String page()
    {
        // Gives text such as "2 of 5" from the two labels, the form every paging assertion
        // compares against.
        return bar.pageNumberLabel.getText() + " of " + bar.pageCountLabel.getText();
    }

    @Test(timeout = 60000)
    public void pageCountFollowsTheScaleAndPagingWalksThePages() throws Exception
    {
        openPreview();
        Samples.onEdt(() -> {
            // A custom scale of 1 with its button pressed: the settings then report the title
            // fitWide and the document fits one page, so next is disabled.
            setup.customScaleField.setText("1");
            setup.customScaleButton.doClick();
        });
        assertEquals("fitWide", SPVFrame.getPrintSettings().getTitle());
        assertEquals(1, bar.model.getTotalPages());
        assertEquals("1 of 1", page());
        assertFalse(bar.nextButton.isEnabled());

        // Half scale is read before full scale; at 100 the page count must be at least the count
        // at 50, and must equal pages across times pages down.
        Samples.onEdt(() -> setup.scaleSlider.setValue(50));
        int half = bar.model.getTotalPages();
        Samples.onEdt(() -> setup.scaleSlider.setValue(100));
        int pages = bar.model.getTotalPages();
        assertEquals(100, SPVFrame.getPrintSettings().getStartPage());
        assertTrue("100% needs more pages than fit to 1 page: " + pages, pages > 1);
        assertTrue(half <= pages);
        assertEquals(pages, bar.model.getPagesAcross() * bar.model.getPagesDown());
        // The summary label opens with the page count, e.g. "6 " for six pages.
        assertTrue(setup.summaryLabel.getText().startsWith(pages + " "));

        assertEquals("1 of " + pages, page());
        // On page 1 first and previous are off; after last, next and last are off; previous from
        // the last page gives pages - 1.
        assertFalse(bar.firstButton.isEnabled() || bar.prevButton.isEnabled());
        click(bar.nextButton);
        assertEquals("2 of " + pages, page());
        click(bar.lastButton);
        assertEquals(pages + " of " + pages, page());
        assertFalse(bar.nextButton.isEnabled() || bar.lastButton.isEnabled());
        click(bar.prevButton);
        assertEquals((pages - 1) + " of " + pages, page());
        click(bar.firstButton);
        assertEquals("1 of " + pages, page());
        // A page range runs from 1 to the to-page field; the settings report these two ends
        // through getWidth and getHeight.
        click(setup.pageRangeButton); // Pages: from the first to the last
        assertEquals(1, SPVFrame.getPrintSettings().getWidth());
        assertEquals(setup.toPageField.getText(), "" + SPVFrame.getPrintSettings().getHeight());
        click(setup.allPagesButton);

        // "All pages": every page drawn below the other into one image
        PageView view = MainFrame.pageViewOf(SPVFrame.printPreview);
        // configurePage fills a fresh PageFormat with the model's page size; its height, rounded
        // up, is one page's pixel height in the stacked image.
        PageFormat format = new PageFormat();
        bar.model.configurePage(format);
        int height = (int) Math.ceil(format.getHeight());
        Samples.onEdt(() -> bar.rangeCombo.setSelectedIndex(2));
        // Combo entry 2 stacks every page in one image with a 10-pixel gap between pages: for 3
        // pages of 792 pixels the image is 3 * 792 + 2 * 10 = 2396 high.
        Samples.waitFor(() -> view.image != null && view.image.getHeight() == pages * height + (pages - 1) * 10);
        assertFalse(bar.nextButton.isEnabled());
        assertTrue("nothing drawn on the first page", inked(view.image, height));

        // Printing closes the preview and leaves enabled the menu item that opens it.
        click(bar.printButton);
        assertFalse(SPVFrame.printPreview.isVisible());
        assertTrue(SPVFrame.menus.printPreviewItem.isEnabled());
    }

    @Test(timeout = 60000)
    public void networkDiagramPrintsTheWholeDiagramNotItsScrollPane() throws Exception
    {
        Samples.window();
        Display canvas = SPVFrame.treeView.getGraphCanvas();
        BufferedImage[] shown = new BufferedImage[1];
        Samples.onEdt(() -> {
            SPVFrame.instance.networkButton.doClick(); // the Network Diagram page
            // 700 pixels is narrower than the diagram, so part of it lies out of view when shown
            // is drawn.
            Samples.frame.setSize(700, 800); // narrower than the diagram: part of it scrolled out of sight
            Samples.frame.validate();
            shown[0] = ChartsTest.draw(canvas);
        });
        openPreview();
        BufferedImage[] printed = new BufferedImage[1];
        int[] pages = new int[1];
        Samples.onEdt(() -> {
            setup.customScaleField.setText("1");
            setup.customScaleButton.doClick();
            PageFormat format = new PageFormat();
            bar.model.configurePage(format);
            pages[0] = bar.model.getTotalPages();
            // Page 0 is printed into a white image the size of the page, so boxColumns counts only
            // what print draws.
            printed[0] = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = printed[0].createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, printed[0].getWidth(), printed[0].getHeight());
            try
            {
                bar.model.print(g, format, 0);
            }
            catch (java.awt.print.PrinterException e)
            {
                throw new AssertionError(e);
            }
            // Closes the preview, then restores the frame size and the first view for the tests
            // that follow.
            bar.printButton.doClick();
            Samples.frame.setSize(1200, 800);
            SPVFrame.switchView(0, null);
        });
        // every column of boxes of the diagram is on the page
        assertTrue(boxColumns(shown[0]) > 2);
        // Equal counts mean the printed page holds every column of boxes, not only the part
        // visible in the scroll pane.
        assertEquals(boxColumns(shown[0]), boxColumns(printed[0]));
        assertEquals(1, pages[0]); // the scaled diagram fits on it: no blank page below
    }

    private static int boxColumns(BufferedImage img)
    {
        // Counts runs of adjacent x columns holding at least one lightCyan pixel: columns marked
        // box, box, none, box give 2 runs.
        int runs = 0;
        boolean inBox = false;
        for (int x = 0; x < img.getWidth(); x++)
        {
            boolean box = false;
            for (int y = 0; y < img.getHeight() && !box; y++)
                box = img.getRGB(x, y) == ColorPalette.lightCyan.getRGB();
            runs += box && !inBox ? 1 : 0;
            inBox = box;
        }
        return runs;
    }

    private static boolean inked(BufferedImage image, int height)
    {
        // True once any pixel in the top height rows, the first page of a stacked image, is pure
        // black; alpha is masked off first.
        for (int y = 0; y < height; y++)
            for (int x = 0; x < image.getWidth(); x++)
                if ((image.getRGB(x, y) & 0xffffff) == 0)
                    return true;
        return false;
    }

    @Test(timeout = 60000)
    public void orientationAndMarginsLayTheDocumentOutAgain() throws Exception
    {
        openPreview();
        PrintSettings settings = SPVFrame.getPrintSettings();

        // the button labelled Landscape
        click(setup.portraitButton);
        // After portraitButton, the button labelled Landscape here, getCopies reports 0, and after
        // landscapeButton it reports 1.
        assertEquals(0, settings.getCopies());
        PageFormat format = new PageFormat();
        bar.model.configurePage(format);
        assertTrue("landscape page drawn wider than tall", format.getWidth() > format.getHeight());
        click(setup.landscapeButton);
        assertEquals(1, settings.getCopies());

        JTextField left = setup.leftMarginField;
        double width = settings.getBottomMargin();
        // verify runs on the event thread; a one-element array carries its answer back to the test
        // thread.
        boolean[] ok = new boolean[1];
        Samples.onEdt(() -> {
            left.setText("1");
            ok[0] = left.getInputVerifier().verify(left);
        });
        assertTrue(ok[0]);
        // One inch is stored as 72 points, and getBottomMargin falls by 36 points as the left
        // margin changes.
        assertEquals(72.0, settings.getLeftMargin(), 0.01);
        assertEquals(width - 36, settings.getBottomMargin(), 0.01);

        // the right margin, kept when the paper is set again (as opening with a printer does)
        JTextField right = setup.widthField;
        // This difference of three getters must stay the same after letter paper is selected
        // again, while 1.5 inches (108 points) shows as scale minus left and bottom.
        double bottom = settings.getOffset() - settings.getRightMargin() - settings.getTopMargin();
        Samples.onEdt(() -> {
            right.setText("1.5");
            ok[0] = right.getInputVerifier().verify(right);
            setup.selectPaperSize("na-letter");
        });
        assertTrue(ok[0]);
        assertEquals(108.0, settings.getScale() - settings.getLeftMargin() - settings.getBottomMargin(), 0.01);
        assertEquals(bottom, settings.getOffset() - settings.getRightMargin() - settings.getTopMargin(), 0.01);

        // under half an inch: refused with a message, settings kept
        boolean[] done = new boolean[1];
        // Queued, not waited on: verify of 0.2 shows a modal message, so the test thread presses
        // its OK, then waits for done before reading ok.
        SwingUtilities.invokeLater(() -> {
            left.setText("0.2");
            ok[0] = left.getInputVerifier().verify(left);
            done[0] = true;
        });
        Samples.press("OK");
        Samples.waitFor(() -> done[0]);
        assertFalse(ok[0]);
        // The refused value leaves the left margin at its earlier 72 points.
        assertEquals(72.0, settings.getLeftMargin(), 0.01);
    }
}
