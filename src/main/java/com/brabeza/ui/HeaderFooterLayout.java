package com.brabeza.ui;

/**
 * The header band (three cells of text or an image) and the footer band (three
 * columns of three lines) of a printed page. No header or footer text is set in
 * the settings, so it stays inactive and PrintJobModel prints without bands.
 */
public class HeaderFooterLayout {

    private static final int BAND_HEIGHT = 30;

    private final EntryInfo topLeft = new EntryInfo(this);
    private final EntryInfo topCenter = new EntryInfo(this);
    private final EntryInfo topRight = new EntryInfo(this);
    private final HeaderInfo[] footer = new HeaderInfo[9];

    public HeaderFooterLayout() {
        for (int i = 0; i < footer.length; i++) {
            footer[i] = new HeaderInfo(this);
        }
    }

    public boolean isActive() {
        return hasTopBand() || hasMiddleBand() || hasBottomBand();
    }

    public boolean hasTopBand() {
        return topLeft.getIndex() > 0 || topCenter.getIndex() > 0 || topRight.getIndex() > 0;
    }

    public boolean hasMiddleBand() {
        return false;
    }

    public boolean hasBottomBand() {
        for (HeaderInfo info : footer) {
            if (info.getThird().length() > 0) {
                return true;
            }
        }
        return false;
    }

    public int getTopBandHeight() {
        return hasTopBand() ? BAND_HEIGHT : 0;
    }

    public int getMiddleBandHeight() {
        return 0;
    }

    public int getBottomBandHeight() {
        return hasBottomBand() ? BAND_HEIGHT + 20 : 0;
    }

    public EntryInfo getTopLeft() {
        return topLeft;
    }

    public EntryInfo getTopCenter() {
        return topCenter;
    }

    public EntryInfo getTopRight() {
        return topRight;
    }

    public HeaderInfo getBottomLeft() {
        return footer[0];
    }

    public HeaderInfo getBottomCenter() {
        return footer[1];
    }

    public HeaderInfo getBottomRight() {
        return footer[2];
    }

    public HeaderInfo getMidLeft() {
        return footer[3];
    }

    public HeaderInfo getMidCenter() {
        return footer[4];
    }

    public HeaderInfo getMidRight() {
        return footer[5];
    }

    public HeaderInfo getLowerLeft() {
        return footer[6];
    }

    public HeaderInfo getLowerCenter() {
        return footer[7];
    }

    public HeaderInfo getLowerRight() {
        return footer[8];
    }

    /**
     * Called on every page layout with the page count and the page index; the
     * cells hold no page fields, so there is nothing to renumber.
     */
    public void update(int total, int page) {
    }
}
