package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterAbortException;
import java.awt.print.PrinterException;
import java.awt.print.PrinterGraphics;
import java.awt.print.PrinterIOException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MultipleDocumentHandling;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RepaintManager;

public class PrintJobModel implements Printable {


    private static int topBandHeight = 0;
    private static int bottomBandHeight = 0;
    private static int middleBandHeight = 0;
    private PrintService printService;
    static long printCount = 0;


    private int busyCount = 0;
    JTable table = null;
    JPanel headerPanel = null;
    JComponent extraComponent = null;
    private PrinterJob printerJob = null;
    private PrintSettings pageSettings = null;
    private int pagesDown = 1;
    private int pagesAcross = 1;
    private int totalPages = 0;
    private boolean skipExtraColumn = false;
    private boolean repeatHeader = false;
    private double pageHeight = 0;
    private double pageWidth = 0;

    private int pageColumn = 0;
    private int pageRow = 0;
    private int fixedColumnCount = 0;
    private double scaledTableWidth = 0;
    private double scaledExtraWidth;
    private double scaledRowHeight = 0;
    private int rowsPerPage = 0;
    private float scaleX = 1;
    private float scaleY = 1;
    private int horizontalOffset = 0;
    double tableContentWidth;
    double rowHeight = 0;
    private int lineHeight = 0;
    double tableHeaderHeight = 0;
    private HeaderFooterLayout headerFooter = null;
    private double scaledTableHeaderHeight = 0;
    private double scaledRowsHeight = 0;
    double availableBodyHeight = 0;
    double extraComponentWidth = 0;
    double extraComponentHeight = 0;
    boolean hasExtraComponent = false;
    boolean hasTable = false;
    private int sourceMode;
    boolean zeroWidth;
    private boolean hasSeparateHeader = false;
    private ChartContext scrollController = null;
    private PrintRequestAttributeSet printAttributes;


    private static final String[] labels;

    static {
        final String[] encoded = {
                "\u000f'\u001c0V,=\u0016!V44\u001d"/* Overallocated */,
                "\u0001=\u0015-T!%\u001c&"/* Allocated */,
                "\u00130\u00171d%#\u0010$"/* SansSerif */,
                "zq"/* :  */,
                "0#\u0010,Cn!\u0018%R"/* print.page */,
                "\u00100\u001e'D`!\u000b+Y44\u001dx\u0017"/* Pages printed:  */,
                "\u0010#\u0016(R#%Y\u0014^%&\u001c0\r`"/* Project Viewer:  */,
                "\u0010#\u0010,C`!\u000b'A)4\u000ex\u001749\u00101\u001768\u001c5\u0017#0\u0017,X4q\u001b'\u00170#\u0010,C%5"/* Print preview: this view cannot be printed */,
                "0#\u0010,Cn!\u000b'A)4\u000elC)%\u0015'"/* print.preview.title */,
                "&8\r\u0016V,="/* fitTall */,
                "0#\u0010,Cn9\u001c#S%#W0R04\u00186"/* print.header.repeat */,
                "0#\u0010,Cn\"\u001a#[%\u007f\u0018&]5\"\r"/* print.scale.adjust */,
                "0#\u0010,Cn4\u000b0X2\u007f\n'C48\u0017%D"/* print.error.settings */,
                "&8\r\u0015^$4"/* fitWide */,
                "0#\u0010,Cn4\u000b0X2\u007f\u0018 X2%\u001c&"/* print.error.aborted */,
                "0#\u0010,Cn4\u000b0X2\u007f\u0010-"/* print.error.io */,
                "\u0010#\u0010,C`0\r6E)3\u000c6R3"/* Print attributes */,
                "\u0010#\u0010,C"/* Print */,
                "\u000e>Y2E)?\r'E`8\nbD%=\u001c!C%5"/* No printer is selected */,
                "\u0010#\u0010,C"/* Print */,
                "\u0009<\u0018%R`%\u0016-\u0017,0\u000b%R"/* Image too large */,
                "\u0009<\u0018%R`?\u00166\u0017&>\u000c,S"/* Image not found */
        };
        final String[] decoded = new String[22];
        for (int index = 0; index < decoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            int pos = 0;
            // every character is xored with a key that cycles over five values
            do {
                final int key;
                switch (pos % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 81;
                        break;
                    case 2:
                        key = 121;
                        break;
                    case 3:
                        key = 66;
                        break;
                    default:
                        key = 55;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            } while (pos < chars.length);
            decoded[index] = new String(chars).intern();
        }
        labels = decoded;
        topBandHeight = 0;
        bottomBandHeight = 0;
        middleBandHeight = 0;
        printCount = 0;
    }

    public PrintJobModel(ViewComponent view) {
        final boolean debug = PrintSetupPanel.debugMode;
        SPVFrame.beginBusy();
        sourceMode = view.getTabIndex();
        zeroWidth = false;
        switch (sourceMode) {
            case 0: {
                final AppContext2 exportPanel = (AppContext2) view;
                hasTable = true;
                table = exportPanel.getTable();
                if (!exportPanel.hasExtraComponent()) break;
                hasExtraComponent = true;
                headerPanel = exportPanel.getHeaderPanel();
                extraComponent = exportPanel.getExtraComponent();
                exportPanel.getExtraComponent().setPrinting(true);
                if (!debug) break;
            }
            case 11: {
                hasTable = false;
                hasExtraComponent = true;
                extraComponent = ((TimelineView) view).asComponent();
                if (!debug) break;
            }
            case 2: {
                hasTable = true;
                hasExtraComponent = true;
                final TablePanel view2 = (TablePanel) view;
                table = view2.getMainTable();
                headerPanel = view2.getSideView();
                extraComponent = view2.getRowHeaderTable();
                if (!debug) break;
            }
            case 3: {
                hasTable = true;
                hasExtraComponent = true;
                final DualTablePanel report = (DualTablePanel) view;
                table = report.getRecordTable();
                headerPanel = report.getCycleEndPanel();
                extraComponent = report.getResultTable();
                if (!debug) break;
            }
            case 1: {
                hasTable = true;
                hasExtraComponent = false;
                table = ((ResultTable) view).getTable();
                headerPanel = null;
                extraComponent = null;
                if (!debug) break;
            }
            case 9: {
                hasSeparateHeader = true;
                hasTable = false;
                hasExtraComponent = true;
                scrollController = (ChartContext) view;
                headerPanel = scrollController.getHeaderPanel();
                extraComponent = scrollController.getExtraComponent();
                if (!debug) break;
            }
            case 4: {
                hasTable = false;
                hasExtraComponent = true;
                final DetailTabPanel view1 = (DetailTabPanel) view;
                table = null;
                headerPanel = null;
                extraComponent = view1.getTable();
                if (!debug) break;
            }
            case 10: {
                hasTable = false;
                hasExtraComponent = true;
                table = null;
                headerPanel = null;
                extraComponent = ((TreeView) view).getGraphCanvas();
                if (!debug) break;
            }
            default:
                Messages.logSevere(labels[7]);
                return;
        }
        if (hasTable) {
            table.clearSelection();
        }
        SPVFrame.getMenus().setActive(false); // disable menus
        printerJob = PrinterJob.getPrinterJob();
        printerJob.setJobName(labels[6] + SPVFrame.instance.getFileName());
        SPVFrame.beginBusy();
        pageSettings = SPVFrame.getPrintSettings();
        layoutPage(0);
        SPVFrame.beginBusy();
        PageFormat defaultPage = printerJob.defaultPage();
        configurePage(defaultPage);
        printerJob.setPrintable(this);
        headerFooter = new HeaderFooterLayout();
        if (!headerFooter.isActive()) {
            headerFooter = null;
        }
        showPreview();
    }

    public void showError(String method, String error) {
        final String message = method + labels[3] + error;
        Messages.showWarning(message);
        Messages.logInfo(message);
        SPVFrame.getMenus().setActive(true);
    }

    @Override
    public synchronized int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
        final boolean debug = PrintSetupPanel.debugMode;
        printCount++;
        final Graphics2D g = (Graphics2D) graphics;
        int pageNumber = pageIndex + 1;
        if (graphics instanceof PrinterGraphics) {
            ((PrinterGraphics) graphics).getPrinterJob();
            final int startCopy = pageSettings.getWidth();
            final int numCopies = pageSettings.getHeight();
            if (startCopy > 0) {
                pageNumber = pageIndex + startCopy;
                if (numCopies >= startCopy) {
                    if (pageNumber > numCopies) {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }
        }
        lineHeight = g.getFontMetrics().getHeight() + g.getFontMetrics().getDescent();
        layoutPage(pageNumber - 1);
        if (pageNumber > totalPages) {
            Messages.logInfo(labels[5] + printCount);
            return Printable.NO_SUCH_PAGE;
        }
        g.translate(pageSettings.getLeftMargin(), pageSettings.getRightMargin());
        g.setColor(Color.black);
        drawHeaderFooter(g);
        if (!zeroWidth && pageSettings.isDuplex()) {
            final int totalHeight = (int) (pageHeight + getDefaultMargin() + 10);
            g.drawString(Messages.getLocalized(labels[4]) + pageNumber, ((int) pageWidth / 2) - 35, totalHeight - 17);
        }
        if (hasSeparateHeader) {
            drawPageHeader(pageNumber - 1, graphics);
        }
        if (pageColumn <= fixedColumnCount && hasTable) {
            g.translate(0, scaledTableHeaderHeight);
            g.translate(-pageColumn * pageWidth, -pageRow * scaledRowsHeight);
            int tt1, tt2, tt3, tt4;
            if (pageColumn + 1 == pagesAcross) {
                tt1 = (int) (pageColumn * pageWidth);
                tt2 = (int) Math.ceil(scaledTableWidth - (pageColumn * pageWidth));

                if (debug) {
                    tt1 = (int) (pageColumn * pageWidth);
                    tt2 = (int) Math.ceil(pageWidth);
                }
            }
            else {
                tt1 = (int) (pageColumn * pageWidth);
                tt2 = (int) Math.ceil(pageWidth);
            }
            if (pageRow + 1 == pagesDown) {
                tt3 = (int) (pageRow * scaledRowsHeight);
                tt4 = (int) Math.ceil(scaledRowHeight * (table.getRowCount() - (rowsPerPage * pageRow)));

                if (debug) {
                    tt3 = (int) (pageRow * scaledRowsHeight);
                    tt4 = (int) Math.ceil(scaledRowsHeight);
                }
            }
            else {
                tt3 = (int) (pageRow * scaledRowsHeight);
                tt4 = (int) Math.ceil(scaledRowsHeight);
            }
            g.setClip(tt1, tt3, tt2, tt4);
            g.scale(scaleX, scaleY);
            paintUnbuffered(table, g);
            g.scale(1 / scaleX, 1 / scaleY);
            g.translate(pageColumn * pageWidth, pageRow * scaledRowsHeight);
            g.translate(0, -scaledTableHeaderHeight - topBandHeight);
            if (repeatHeader || (pageRow == 0)) {
                g.translate(-pageColumn * pageWidth, topBandHeight);
                g.setClip(tt1, 0, tt2, (int) Math.ceil(scaledTableHeaderHeight));
                g.scale(scaleX, scaleY);
                paintUnbuffered(table.getTableHeader(), g);
                g.scale(1 / scaleX, 1 / scaleY);
                g.translate(pageColumn * pageWidth, -topBandHeight);
            }
        }
        if (hasExtraComponent && !hasSeparateHeader) {
            if (sourceMode != 0 || !skipExtraColumn) {
                if (pageColumn >= fixedColumnCount) {
                    g.translate(0, scaledTableHeaderHeight);
                    int tt5 = 0, tt6 = 0;
                    tt5 = tt5 - (int) ((pageColumn - fixedColumnCount) * pageWidth) + horizontalOffset;
                    if (hasTable) {
                        tt6 = tt6 - (int) (pageRow * scaledRowsHeight);
                        if (debug) {
                            tt6 = tt6 - (int) (pageRow * availableBodyHeight);
                        }
                    }
                    else {
                        tt6 = tt6 - (int) (pageRow * availableBodyHeight);
                    }
                    int tt7, tt8, tt9, tt10;
                    if (pageColumn == fixedColumnCount) {
                        tt7 = 0;
                        tt8 = (int) (pageWidth - horizontalOffset);
                        if (debug) {
                            tt7 = (int) ((pageColumn - fixedColumnCount) * pageWidth) - horizontalOffset;
                            tt8 = (int) Math.ceil(pageWidth);
                        }
                    }
                    else {
                        tt7 = (int) ((pageColumn - fixedColumnCount) * pageWidth) - horizontalOffset;
                        tt8 = (int) Math.ceil(pageWidth);
                    }
                    if (pageRow + 1 == pagesDown) {
                        if (hasTable) {
                            tt9 = (int) (pageRow * scaledRowsHeight);
                            tt10 = (int) Math.ceil(scaledRowHeight * (table.getRowCount() - (rowsPerPage * pageRow)));
                            if (debug) {
                                tt9 = (int) (pageRow * availableBodyHeight);
                                tt10 = (int) Math.ceil(availableBodyHeight);
                            }
                        }
                        else {
                            tt9 = (int) (pageRow * availableBodyHeight);
                            tt10 = (int) (extraComponentHeight - pageRow * availableBodyHeight);
                            if (debug) {
                                tt9 = (int) (pageRow * availableBodyHeight);
                                tt10 = (int) Math.ceil(availableBodyHeight);
                            }
                        }
                    }
                    else if (hasTable) {
                        tt9 = (int) (pageRow * scaledRowsHeight);
                        tt10 = (int) Math.ceil(scaledRowsHeight);
                        if (debug) {
                            tt9 = (int) (pageRow * availableBodyHeight);
                            tt10 = (int) Math.ceil(availableBodyHeight);
                        }
                    }
                    else {
                        tt9 = (int) (pageRow * availableBodyHeight);
                        tt10 = (int) Math.ceil(availableBodyHeight);
                    }
                    g.translate(tt5, tt6);
                    g.setClip(tt7, tt9, tt8, tt10);
                    g.scale(scaleX, scaleY);
                    if (hasExtraComponent) {
                        paintUnbuffered(extraComponent, g);
                    }
                    g.scale(1 / scaleX, 1 / scaleY);
                    g.translate(-tt5, -tt6);
                    g.translate(0, -scaledTableHeaderHeight);
                    if (headerPanel != null) {
                        if (repeatHeader || (pageRow == 0)) {
                            g.translate(tt5, 0);
                            g.setClip(tt7, 0, tt8, (int) Math.ceil(scaledTableHeaderHeight));
                            g.scale(scaleX, scaleY);
                            paintUnbuffered(headerPanel, g);
                            g.scale(1 / scaleX, 1 / scaleY);
                            g.translate(-tt5, 0);
                        }
                    }
                }
            }
        }
        g.translate(-1.0 * pageSettings.getLeftMargin(), -1.0 * pageSettings.getRightMargin());
        return Printable.PAGE_EXISTS;
    }

    /**
     * Draws the title on the first page, then this page's slice of the
     * component and its header.
     *
     * @param pageIndex  current page index
     * @param graphics   output device
     */
    private void drawPageHeader(int pageIndex, Graphics graphics) {
        int tm1, tm2, tm3, tm4;
        final Graphics2D g = (Graphics2D) graphics;

        if (pageIndex == 0) {
            drawTitle(graphics); // Draw Title
        }
        final int leftRightMargins = 250;
        int tempIndex = pageIndex;
        g.translate(0, scaledTableHeaderHeight);

        tm1 = 0; tm2 = 0;

        if (pageIndex == 0) {
            tm1 = tm1 - (int) (tempIndex * pageWidth) + leftRightMargins;
            tm3 = (int) (tempIndex * pageWidth) - leftRightMargins;

            if (PrintSetupPanel.debugMode) {
                tm1 = tm1 - (int) (tempIndex * pageWidth) + leftRightMargins;
                tm3 =  (int) (tempIndex * pageWidth) - leftRightMargins;
            }
        }
        else  {
            tm1 = tm1 - (int) (tempIndex * pageWidth) + leftRightMargins;
            tm3 = (int) (tempIndex * pageWidth) - leftRightMargins;
        }

        tm4 = (int) pageWidth;

        g.translate(tm1, 0);
        g.setClip(tm3, tm2, tm4, (int) extraComponentHeight);
        g.scale(scaleX, scaleY);
        if (hasExtraComponent) {
            paintUnbuffered(this.extraComponent, g);
        }
        g.scale(1 / scaleX, 1 / scaleY);
        g.translate(-tm1, -tm2);
        g.translate(0, -scaledTableHeaderHeight);
        if (headerPanel != null) {
            if (repeatHeader || (pageRow == 0)) {
                g.translate(tm1, 0);
                g.setClip(tm3, 0, tm4, (int) Math.ceil(scaledTableHeaderHeight));
                g.scale(scaleX, scaleY);
                paintUnbuffered(headerPanel, g);
                g.scale(1 / scaleX, 1 / scaleY);
                g.translate(-tm1, 0);
            }
        }
    } // drawPageHeader

    /**
     * Draws the filter title, in red when the filter is active, and the colour legend.
     *
     * @param graphics  Graphics
     */
    private void drawTitle(Graphics graphics) {
        final String spvTitle = scrollController.getFilterInfo().getTitle();
        if (scrollController.getFilterInfo().isActive()) {
            graphics.setColor(Color.RED);
            graphics.setFont(new Font(graphics.getFont().getFontName(),
                    Font.BOLD, 12));
            if (PrintSetupPanel.debugMode) {
                graphics.setColor(Color.BLACK);
            }
        }
        else {
            graphics.setColor(Color.BLACK);
        }
        int limit = 25;
        String nameLabel = spvTitle;
        if (nameLabel.length() > limit) {
            nameLabel = nameLabel.substring(0, limit);
        }
        nameLabel = fitText(graphics, nameLabel, 170, graphics.getFont());
        graphics.drawString(nameLabel, 20, 270);
        graphics.setColor(Color.BLACK);
        final int x = 20;
        final int y = 250;
        final int boxWidth = 20;
        drawLegend(graphics, x, y, boxWidth);
        graphics.setColor(Color.black);
        graphics.draw3DRect(10, 250, 170, 70, true);
    }

    /**
     * Draws the colour legend.
     *
     * @param graphics  output device
     * @param x         left margin
     * @param y         upper margin
     * @param lineWidth width of the colour boxes
     */
    private void drawLegend(Graphics graphics, int x, int y, int lineWidth) {
        graphics.setFont(new Font(labels[2], Font.PLAIN, 12));
        graphics.drawString(labels[0], x, y + 40);
        graphics.drawString(labels[1], x, y + 60);
        graphics.setColor(new Color(0xFF, 0xC8, 0xC8));
        graphics.fillRect(x + 80, y + 30, lineWidth, 15);
        graphics.setColor(Color.RED);
        graphics.drawRect(x + 80, y + 30, lineWidth, 15);
        graphics.setColor(new Color(0xC8, 0xC8, 0xFF));
        graphics.fillRect(x + 80, y + 50, lineWidth, 15);
        graphics.setColor(Color.BLUE);
        graphics.drawRect(x + 80, y + 50, lineWidth, 15);
    }

    private String fitText(Graphics graphics, String nameLabel, int widthLimit, Font font) {
        final boolean debug = PrintSetupPanel.debugMode;
        String s = nameLabel;
        if ((int) graphics.getFontMetrics(font).getStringBounds(nameLabel, graphics).getWidth() <= widthLimit) {
            return nameLabel;
        }
        int length = nameLabel.length();
        while (length >= 0) {
            if ((int) graphics.getFontMetrics(font).getStringBounds(nameLabel, 0, length, graphics).getWidth() < widthLimit) {
                s = nameLabel.substring(0, length - 1);
                length = -1;
            }
            length--;
            if (debug) {
                break;
            }
        }
        return s;
    }

    public void setPrintService(PrintService printService) {
        this.printService = printService;
    }

    /**
     * displays the current document in the Preview frame.
     */
    private void showPreview() {
        SPVFrame.beginBusy();
        if (SPVFrame.printPreview == null) {
            SPVFrame.printPreview = new MainFrame(Messages.getLocalized(labels[8]), this);
            SPVFrame.printPreview.addWindowListener(new FrameCloseAdapter(this));
            if (!PrintSetupPanel.debugMode) {
                SPVFrame.setBusy(true);
                SPVFrame.printPreview.setAlwaysOnTop(true);
                SPVFrame.printPreview.refresh();
                return;
            }
        }
        SPVFrame.printPreview.setModel(this);
        SPVFrame.printPreview.setScale(0);
        SPVFrame.printPreview.refreshModel();
        SPVFrame.printPreview.updateAll();
        SPVFrame.setBusy(true);
        SPVFrame.printPreview.setAlwaysOnTop(true);
        SPVFrame.printPreview.refresh();
    }


    public int getBusyCount() {
        return busyCount;
    }

    public void setBusyCount(int count) {
        busyCount = count;
    }

    public void incrementBusyCount() {
        busyCount++;
    }

    public void decrementBusyCount() {
        busyCount--;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getPagesDown() {
        return pagesDown;
    }

    public int getPagesAcross() {
        return pagesAcross;
    }


    /**
     * PrinterJob::print requires an AttributeSet.
     */
    public void doPrint() {
        final boolean debug = PrintSetupPanel.debugMode;
        printAttributes = new HashPrintRequestAttributeSet();

        pageSettings.getStartPage();
        pageSettings.getEndPage();
        OrientationRequested orientationRequested;
        final int numCopies  = pageSettings.getZoom();
        final boolean sortCopies  = pageSettings.isEnabled();
        final float leftMargin = (float)pageSettings.getLeftMargin() / 72f;
        final float rightMargin = (float)pageSettings.getRightMargin() / 72f;
        final float bottomMargin = (float)pageSettings.getBottomMargin() / 72f;
        final float topMargin = (float)pageSettings.getTopMargin() / 72f;
        final float paperWidth = (float)pageSettings.getScale() / 72f;
        final float paperHeight = (float)pageSettings.getOffset() / 72f;

        final MediaSizeName mediaSizeName = MediaSize.findMedia(paperWidth, paperHeight, Size2DSyntax.INCH);
        final MediaPrintableArea mediaPrintableArea = new MediaPrintableArea(leftMargin, rightMargin, bottomMargin, topMargin, Size2DSyntax.INCH);

        if (pageSettings.getCopies() == 1) {
            orientationRequested = OrientationRequested.PORTRAIT;
        } else {
            orientationRequested = OrientationRequested.LANDSCAPE;
        }

        try {
            printAttributes.add(mediaSizeName);
            printAttributes.add(orientationRequested);
            printAttributes.add(mediaPrintableArea);

            if (numCopies > 1) {
                printAttributes.add(new Copies(numCopies));
                if (sortCopies) {
                    printAttributes.add(MultipleDocumentHandling.SEPARATE_DOCUMENTS_COLLATED_COPIES);
                    if (debug) printAttributes.add(MultipleDocumentHandling.SEPARATE_DOCUMENTS_UNCOLLATED_COPIES);
                } else {
                    printAttributes.add(MultipleDocumentHandling.SEPARATE_DOCUMENTS_UNCOLLATED_COPIES);
                }
            }
        } catch (Exception e) {
            showError(labels[16], e.getMessage());
        }

        printService = SPVFrame.printPreview.getControlPanel().getPrintService();
        try {
            if (printService != null) {
                printerJob.setPrintService(printService);
                printerJob.print(printAttributes);
                if (!debug) {
                    return;
                }
            }
            showError(labels[19], labels[18]);
        } catch (PrinterIOException ex) {
            showError(Messages.getLocalized(labels[15]), ex.getMessage());
        }
        catch (PrinterAbortException ex) {
            showError(Messages.getLocalized(labels[14]), ex.getMessage());
        }

        catch (PrinterException ex) {
            showError(labels[17], ex.getMessage());
        }
    }

    /**
     * Arrange table, fixed column and header into a printable area.
     * @param pageNumber  target page
     */
    public synchronized void layoutPage(int pageNumber) {
        final boolean debug = PrintSetupPanel.debugMode;
        this.scaleX = 1;
        scaleY = 1;
        boolean horizontal = false;
        float matrixScale = 0;
        boolean fitHorizontal = false;
        boolean fitVertical = false;
        int autoCount = 0;
        int fitToCount = 0;
        skipExtraColumn = false;
        repeatHeader = false;
        try {
            horizontal = pageSettings.getTitle().equals(Messages.getLocalized(labels[11]));
            matrixScale = pageSettings.getStartPage() / (float) 100.00;
            fitHorizontal = pageSettings.getTitle().equals(labels[13]);
            autoCount = pageSettings.getEndPage();
            fitVertical = pageSettings.getTitle().equals(labels[9]);
            fitToCount = pageSettings.getPaperSize();
            skipExtraColumn = pageSettings.isCollate();
            repeatHeader = pageSettings.getFooter().equals(Messages.getLocalized(labels[10]));
        } catch (Exception e) {
            Messages.showInfo(Messages.getLocalized(labels[12]) + e.toString());
        }
        // Orientation
        final int orientation = pageSettings.getCopies();
        if (orientation == 1) {
            pageHeight = pageSettings.getTopMargin();
            pageWidth = pageSettings.getBottomMargin();
        }
        if (orientation == 0) {
            pageWidth = pageSettings.getOffset() - (pageSettings.getScale() - pageSettings.getBottomMargin());
            pageHeight = pageSettings.getScale() - (pageSettings.getOffset() - pageSettings.getTopMargin());
        }
        if (pageSettings.isDuplex()) {
            pageHeight = pageHeight - getDefaultMargin();
        }
        zeroWidth = (pageWidth == 0);
        availableBodyHeight = pageHeight - topBandHeight - bottomBandHeight - middleBandHeight;
        double contentHeight = 0.0;
        if (hasTable) {
            tableContentWidth = table.getColumnModel().getTotalColumnWidth();
            rowHeight = table.getRowHeight();
            tableHeaderHeight = table.getTableHeader().getHeight();
            contentHeight = tableHeaderHeight + table.getRowCount() * rowHeight;
        }
        if (!hasTable || debug) {
            tableContentWidth = 0;
            rowHeight = 0;
            tableHeaderHeight = 0;
            contentHeight = 0;
        }
        extraComponentWidth = 0;
        extraComponentHeight = 0;
        if (hasExtraComponent) {
            if (extraComponent != null) {
                extraComponentWidth = extraComponent.getWidth();
                extraComponentHeight = extraComponent.getHeight();
                if (hasSeparateHeader) {
                    tableHeaderHeight = headerPanel.getHeight();
                }
            }
            if (hasTable && skipExtraColumn) {
                extraComponentWidth = 0;
            }
        }
        // the height limit applies when the width is zero or a vertical fit overflowed in debug mode
        boolean limitHeight = zeroWidth;
        if (!zeroWidth) {
            if (horizontal) {
                scaleX = matrixScale;
                scaleY = matrixScale;
            }

            if (fitHorizontal) {
                scaleX = (float) ((pageWidth * autoCount) / (tableContentWidth + extraComponentWidth));
                scaleY = scaleX;
                if (scaleX > 1) {
                    scaleX = 1;
                    scaleY = 1;
                }
            }

            if (fitVertical) {
                final boolean override = debug;
                if (hasTable) {
                    scaleY = (float) ((availableBodyHeight * fitToCount) / contentHeight);
                    final double rowSpace = scaleY * rowHeight;
                    scaleY = (float) ((availableBodyHeight - rowSpace) * fitToCount / contentHeight);
                    if (override) {
                        scaleY = (float) ((availableBodyHeight * fitToCount) / extraComponentHeight);
                    }
                }
                else {
                    scaleY = (float) ((availableBodyHeight * fitToCount) / extraComponentHeight);
                }
                scaleX = scaleY;
                if (scaleY > 1) {
                    scaleY = 1;
                    scaleX = 1;
                    limitHeight = override;
                }
            }
        }
        if (limitHeight && contentHeight > pageHeight) {
            scaleY = Math.max(0, (float) (pageHeight / contentHeight));
        }

        computeScale();



        if (zeroWidth) {
            pagesDown = 1;
            pagesAcross = 1;
            pageWidth = tableContentWidth + extraComponentWidth;
        }
        if (!zeroWidth || debug) {
            if (hasTable) {
                pagesDown = Math.max(1, (int) Math.ceil(table.getRowCount() / (double) rowsPerPage));
            }
            if (!hasTable || debug) {
                if (hasExtraComponent) {
                    pagesDown = (int) Math.ceil((double) extraComponent.getHeight() * scaleY / availableBodyHeight);
                    if (debug) {
                        pagesDown = 1;
                    }
                }
                else {
                    pagesDown = 1;
                }
            }
            pagesAcross = (int) Math.ceil((scaledTableWidth + scaledExtraWidth) / pageWidth);
        }

        if (!zeroWidth) {
            if (fitHorizontal) {
                if (pagesAcross > autoCount) {
                    pagesAcross = autoCount;
                    scaleX = (float) (scaleX * 0.999);
                    scaleY = scaleX;
                    computeScale(); // Shrink
                }
            }
            if (fitVertical) {
                if (pagesDown > fitToCount) {
                    pagesDown = fitToCount;
                    scaleY = (float) (scaleY *0.999);
                    scaleX = scaleY;
                    computeScale(); // Shrink
                }
            }
        }
        totalPages = pagesDown * pagesAcross;
        fixedColumnCount = (int) scaledTableWidth / (int) pageWidth;
        horizontalOffset = (int) (scaledTableWidth - (fixedColumnCount * pageWidth));
        pageColumn = pageNumber / pagesDown;
        pageRow = pageNumber % pagesDown;

        if (null != headerFooter) {
            headerFooter.update(totalPages, pageNumber);
        }

    } // layoutPage



    /**
     * Recalculates scaled table parameters.
     * This is a call back from {@code layoutPage()} on every page layout.
     */
    private void computeScale() {
        scaledTableWidth = scaleX * tableContentWidth;
        scaledExtraWidth = scaleX * extraComponentWidth;
        scaledTableHeaderHeight = scaleY * tableHeaderHeight;
        scaledRowHeight = scaleY * rowHeight;
        if (hasTable) {
            rowsPerPage = (int) Math.ceil(((availableBodyHeight - scaledTableHeaderHeight - 10) / scaledRowHeight));
            scaledRowsHeight = scaledRowHeight * rowsPerPage;
            if (!PrintSetupPanel.debugMode) {
                return;
            }
        }
        rowsPerPage = 0;
        scaledRowsHeight = 0;

    } // computeScale


    /**
     * Hides the preview frame and re-activates the menus.
     */
    public void closePreview() {
        if (null != SPVFrame.printPreview) {
            SPVFrame.printPreview.setVisible(false);
        }
        SPVFrame.getMenus().setActive(true); // re-activate menus

    }


    /**
     * Applies the orientation, paper size and imageable area of the
     * print settings to the given PageFormat.
     *
     * @param defaultPage  A PageFormat object describing the page
     * sizes and orientation.
     */
    public void configurePage(PageFormat defaultPage) {

        int orientation = pageSettings.getCopies();
        defaultPage.setOrientation(PageFormat.PORTRAIT); // the paper below is already turned

        final Paper paper = new Paper();
        double w1, h1, x1, y1, w2, h2;

        final boolean debug = PrintSetupPanel.debugMode;

        switch(orientation) {
            case PageFormat.LANDSCAPE:
                w1 = pageSettings.getOffset();
                h1 = pageSettings.getScale();
                w2 = pageSettings.getRightMargin();
                h2 = pageSettings.getLeftMargin();
                x1 = pageSettings.getTopMargin();
                y1 = pageSettings.getBottomMargin();
                if (!debug) break;
            default:
                w1 = pageSettings.getScale();
                h1 = pageSettings.getOffset();
                w2 = pageSettings.getLeftMargin();
                h2 = pageSettings.getRightMargin();
                x1 = pageSettings.getBottomMargin();
                y1 = pageSettings.getTopMargin();
                break;
        }
        if (zeroWidth) {
            x1 = (tableContentWidth + extraComponentWidth);
            w1 = x1 + w2 + w2;
        }
        paper.setSize(w1, h1);
        paper.setImageableArea(w2, h2, x1, y1);
        defaultPage.setPaper(paper);
    } // configurePage

    /**
     * Print header and footer elements if selected.
     *
     * @param g2  Graphics2D
     */

    private void drawHeaderFooter(Graphics2D g2) {
        if (null == headerFooter)
            return;
        boolean upper = headerFooter.hasTopBand();
        boolean middle = headerFooter.hasMiddleBand();
        boolean lower = headerFooter.hasBottomBand();
        topBandHeight = upper ? headerFooter.getTopBandHeight() : 0;
        bottomBandHeight = lower ? headerFooter.getBottomBandHeight() : 0;
        middleBandHeight = middle ? headerFooter.getMiddleBandHeight() : 0;
        int width = (int) pageWidth;
        int width3 = width / 3;

        if (topBandHeight > 0) {
            g2.drawRect(0, 0, (int) pageWidth, topBandHeight - 1);
            drawCell(g2, headerFooter.getTopLeft(), width3, 0);
            g2.translate(width3, 0);
            drawCell(g2, headerFooter.getTopCenter(), width3, 1);
            g2.translate(width3, 0);
            drawCell(g2, headerFooter.getTopRight(), width3, 2);
            g2.translate(-(width3 * 2), topBandHeight);
        }
        if (middleBandHeight > 0) {

        }
        if (bottomBandHeight > 0) {
            final double y1 = availableBodyHeight + scaledTableHeaderHeight;
            g2.translate(0, y1);
            g2.drawRect(0, 0, (int) pageWidth, bottomBandHeight);
            drawTextCell(g2, headerFooter.getBottomLeft(), 1, width3, 0);
            drawTextCell(g2, headerFooter.getBottomCenter(), 2, width3, 0);
            drawTextCell(g2, headerFooter.getBottomRight(), 3, width3, 0);
            g2.translate(width3, 0);
            drawTextCell(g2, headerFooter.getMidLeft(), 1, width3, 1);
            drawTextCell(g2, headerFooter.getMidCenter(), 2, width3, 1);
            drawTextCell(g2, headerFooter.getMidRight(), 3, width3, 1);
            g2.translate(width3, 0);
            drawTextCell(g2, headerFooter.getLowerLeft(), 1, width3, 2);
            drawTextCell(g2, headerFooter.getLowerCenter(), 2, width3, 2);
            drawTextCell(g2, headerFooter.getLowerRight(), 3, width3, 2);
            g2.translate(-(width3 * 2), -y1);
        }
    }

    /**
     * Drawn only if style is known, else ignored.
     *
     * @param g2   Graphics2D
     * @param ei   EntryInfo
     * @param cellWidth cell width
     * @param mode alignment mode
     */
    private void drawCell(Graphics2D g2, EntryInfo ei, int cellWidth, int mode) {
        final boolean debug = PrintSetupPanel.debugMode;
        int style = ei.getIndex();
        switch(style) {
            case 1: {
                int x = g2.getFontMetrics().stringWidth(ei.getName());
                x = computeAlignment(x, cellWidth, mode);
                g2.drawString(ei.getName(), x, lineHeight);
                if (debug) break;
                return;
            }
            case 2:
                break;
            default:
                return;
        }
        String columnName = ei.getText();
        ImageIcon icon = new ImageIcon(columnName);
        if (icon.getIconHeight() < 1) {
            g2.drawString(labels[21], 4, lineHeight);
            if (!debug) return;
        }
        if (icon.getIconHeight() > 24 || icon.getIconWidth() > 120) {
            g2.drawString(labels[20], 4, lineHeight);
            if (!debug) return;
        }
        g2.drawImage(icon.getImage(), 4, 4, icon.getImageObserver());
    }

    /**
     * Prints a single line of text from a HeaderInfo.
     *  @param g2   Graphics2D
     * @param hi   HeaderInfo
     * @param row  line
     * @param cellWidth cell width
     * @param mode text alignment mode
     */
    private void drawTextCell(Graphics2D g2, HeaderInfo hi, int row, int cellWidth, int mode) {
        String buffer = "";
        String second = hi.getSecond();
        if (second.length() > 0) {
            second = second + labels[3];
        }
        buffer = second + hi.getThird();
        int width = g2.getFontMetrics().stringWidth(buffer);
        width = computeAlignment(width, cellWidth, mode);
        g2.drawString(buffer, width, row * (lineHeight));
    }

    /**
     *
     * @param width       maximum width
     * @param cellWidth   maximum length
     * @param justificationMode  one of left right or center
     * @return  calculated offset
     */
    private int computeAlignment(int width, int cellWidth, int justificationMode) {
        int x;
        switch (justificationMode) {
            case 0:
            default:
                x = 4;
                break;
            case 1:
                if ((width > 0) && (width <= cellWidth)) {
                    x = (cellWidth - width) / 2;
                }
                else {
                    x = 4;
                }
                break;
            case 2:
                if ((width > 0) && (width <= cellWidth)) {
                    x = (cellWidth - 4) - width;
                }
                else {
                    x = 4;
                }
                break;
        }
        return x;
    }


    /**
     * Repaints specified component disabling double buffering.
     *
     * @param component  the component to paint
     * @param g2  output graphics
     */
    public static void paintUnbuffered (Component component, Graphics2D g2) {
        final boolean old = component.isDoubleBuffered();
        final RepaintManager currentManager = RepaintManager.currentManager(component);

        currentManager.setDoubleBufferingEnabled(false);
        try {
            synchronized (component.getTreeLock()) { // taken first, as on the event thread: a chart painted there and here at once does not deadlock
                component.paint(g2);
            }
        } finally {
            currentManager.setDoubleBufferingEnabled(old);
        }
    } // paintUnbuffered

    /**
     * Height reserved at the bottom of the page for the page number line.
     *
     * @return  the reserved height
     */
    public static int getDefaultMargin() {
        final int margin = 30;
        return margin;
    }

    /**
     * Height a printed title line takes off the top of a page.
     *
     * @return  the title height
     */
    public static int getTitleHeight() {
        return 30;
    }
} // PrintJobModel
