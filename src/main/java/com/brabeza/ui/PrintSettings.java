/*
 * Holds print options in memory and copies them to and from the persistent Settings store. The
 * constructor fills the fields through loadSettings. The setters change only this object.
 * applySettings writes the values back to the store, which is the only way edits in this class
 * reach it.
 */
package com.brabeza.ui;

import javax.swing.JFrame;

/**
 * Encapsulates print settings.
 */
public class PrintSettings {

    /**
     * These initial values are replaced in the constructor by loadSettings, so a new instance
     * holds the stored settings rather than these literals.
     */
    private int copies = 0;
    private double leftMargin = 0.0;
    private double rightMargin = 0.0;
    private double topMargin = 0.0;
    private double bottomMargin = 0.0;
    private double scale = 0.0;
    private double offset = 0.0;
    private int lastCount = 0;

    private String title = "";
    private int startPage = 0;
    private int endPage = 0;
    private int paperSize = 0;
    private String footer = "";
    private boolean duplex = false;
    private boolean collate = false;

    /**
     * Neither loadSettings nor applySettings touches width, height, zoom or enabled. They are kept
     * only in memory and start at Java defaults, 0 and false.
     */
    private int width;
    private int height;
    private int zoom;
    private boolean enabled;
    private JFrame frame = null;
    private JFrame helpFrame = null;

    /**
     * Loading happens here, so every new instance reflects the values in Settings at the moment it
     * is created.
     */
    public PrintSettings() {
        loadSettings();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The enabled flag changes only through this setter. Loading and applying settings leave it
     * untouched.
     */
    public void setEnabled( boolean enabled ) {
        this.enabled = enabled;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom( int value ) {
        zoom = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth( int value ) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight( int value ) {
        height = value;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies( int value ) {
        copies = value;
    }

    public double getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin( double leftMargin ) {
        this.leftMargin = leftMargin;
    }

    public double getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin( double rightMargin ) {
        this.rightMargin = rightMargin;
    }

    public double getTopMargin() {
        return topMargin;
    }

    public void setTopMargin( double topMargin ) {
        this.topMargin = topMargin;
    }

    public double getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin( double bottomMargin ) {
        this.bottomMargin = bottomMargin;
    }

    public double getOffset() {
        return offset;
    }

    public void setOffset( double offset ) {
        this.offset = offset;
    }

    public double getScale() {
        return scale;
    }

    public void setScale( double scale ) {
        this.scale = scale;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is kept as given, including null, and is handed to Settings unchanged when
     * applySettings runs.
     */
    public void setTitle( String title ) {
        this.title = title;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage( int startPage ) {
        this.startPage = startPage;
    }

    public int getEndPage() {
        return endPage;
    }

    public void setEndPage( int endPage ) {
        this.endPage = endPage;
    }

    public int getPaperSize() {
        return paperSize;
    }

    public void setPaperSize( int paperSize ) {
        this.paperSize = paperSize;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter( String footer ) {
        this.footer = footer;
    }

    public boolean isDuplex() {
        return duplex;
    }

    public void setDuplex( boolean duplex ) {
        this.duplex = duplex;
    }

    public boolean isCollate() {
        return collate;
    }

    public void setCollate( boolean collate ) {
        this.collate = collate;
    }


    /**
     * Writes each editable print value to its matching Settings accessor, one entry per call.
     * Edits made through the setters are not stored until this method runs.
     */
    public void applySettings() {
        Settings.getTitleSetting().setString( title );
        Settings.getStartPageSetting().setInt( startPage );
        Settings.getEndPageSetting().setInt( endPage );
        Settings.getPaperSizeSetting().setInt( paperSize );
        Settings.getCollateSetting().setBoolean( collate );
        Settings.getFooterSetting().setString( footer );
        Settings.getDuplexSetting().setBoolean( duplex );

        Settings.getScaleSetting().setDouble( scale );
        Settings.getOffsetSetting().setDouble( offset );
        Settings.getLeftMarginSetting().setDouble( leftMargin );
        Settings.getRightMarginSetting().setDouble( rightMargin );
        Settings.getBottomMarginSetting().setDouble( bottomMargin );
        Settings.getTopMarginSetting().setDouble( topMargin );

        Settings.getCopiesSetting().setInt( copies );

    }


    /**
     * Runs only from the constructor. It reads each value through its Settings accessor and
     * overwrites the field defaults.
     */
    private void loadSettings() {
        lastCount = Settings.getLastCountSetting().getInt();
        scale = Settings.getScaleSetting().getDouble();
        offset = Settings.getOffsetSetting().getDouble();
        leftMargin = Settings.getLeftMarginSetting().getDouble();
        rightMargin = Settings.getRightMarginSetting().getDouble();
        bottomMargin = Settings.getBottomMarginSetting().getDouble();
        topMargin = Settings.getTopMarginSetting().getDouble();

        title = Settings.getTitleSetting().getString();
        startPage = Settings.getStartPageSetting().getInt();
        endPage = Settings.getEndPageSetting().getInt();
        paperSize = Settings.getPaperSizeSetting().getInt();
        footer = Settings.getFooterSetting().getString();
        duplex = Settings.getDuplexSetting().getBoolean();
        collate = Settings.getCollateSetting().getBoolean();
        copies = Settings.getCopiesSetting().getInt();
    }

}
