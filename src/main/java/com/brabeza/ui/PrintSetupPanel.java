package com.brabeza.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.text.DecimalFormat;
import java.util.HashMap;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

public class PrintSetupPanel extends JPanel {
    PrintJobModel job = null;
    private PrintService [] printServices = null;
    PrintService selectedService = null;
    private static HashMap<String, PaperSizeOption> sizesByTitle;
    private static HashMap<String, PaperSizeOption> sizesByName;
    private static HashMap<String, Media> mediaByName;
    FixedWidthComboBox paperSizeBox = null;
    JRadioButton landscapeButton;
    JRadioButton portraitButton;
    JRadioButton allPagesButton;
    JRadioButton pageRangeButton;
    JTextField fromPageField;
    JTextField toPageField;
    JTextField copiesField;
    JCheckBox collateCheckBox;
    JLabel summaryLabel;
    JTextField leftMarginField;
    JTextField widthField;
    JTextField rightMarginField;
    JTextField heightField;
    JSlider scaleSlider;
    JTextField customScaleField;
    JRadioButton fitButton;
    JRadioButton customScaleButton;
    JComboBox scaleUnitBox;
    JCheckBox optionCheckBox;
    JCheckBox secondOptionCheckBox;
    JComboBox sourceBox;
    PrintSettings settings = null;
    private float topMargin = 1, bottomMargin = 1, leftMargin = 1, rightMargin = 1;

    public static boolean debugMode;

    private static final String[] TEXT;

    // Encoded literals, decoded once when the class loads
    static {
        String[] encoded = {
            "/wn!\u00175b&?"/* na-letter */,
            "\rs79\u00173"/* Letter */,
            "\u000cs'$\u0013\u0012\u007f9(< {&"/* MediaSizeName */,
            "aw ?\u001d2eom"/*  across,  */,
            "1w$(Z2?"/* page(s) */,
            "a>"/*  ( */,
            "ar,:\u001ch"/*  down) */,
            "'\u007f7\u0019\u0013-z"/* fitTall */,
            "1d*#\u0006oy39\u001b.xm\"\u001f(b\u0000%\u00133b"/* print.option.omitChart */,
            "1d*#\u0006of,?\u00063w*9"/* print.portrait */,
            "1d*#\u0006oy1$\u0017/b\"9\u001b.x"/* print.orientation */,
            "\u000ef7$\u001d/e"/* Options */,
            "1d*#\u0006oe ,\u001e$"/* print.scale */,
            "\u0002y3$\u00172,"/* Copies: */,
            "1d*#\u0006oe ,\u001e$83,\u0015$e"/* print.scale.pages */,
            "1d*#\u0006o{\"?\u0015(xm9\u001d1"/* print.margin.top */,
            "\u0006s-(\u0000 z"/* General */,
            "1d*#\u0006oe ,\u001e$84$\u0016$"/* print.scale.wide */,
            "1d*#\u0006o{\"?\u0015(x0"/* print.margins */,
            "\u0011d*#\u0006ad\"#\u0015$,"/* Print range: */,
            "(x'(\n"/* index */,
            "\u0011w3(\u0000ae*7\u0017{"/* Paper size: */,
            "1d*#\u0006o~&,\u0016$dm?\u00171s\"9"/* print.header.repeat */,
            "\u0011d*#\u0006$dy"/* Printer: */,
            "1d*#\u0006o~&,\u0016$dm#\u001d5s"/* print.header.note */,
            "1d*#\u0006o{\"?\u0015(xm!\u0017'b"/* print.margin.left */,
            "1d*#\u0006oe ,\u001e$8\")\u00184e7"/* print.scale.adjust */,
            "\u0011w$(R2s78\u0002"/* Page setup */,
            "1d*#\u0006o~&,\u0016$dm\"\u001c\"s"/* print.header.once */,
            "1d*#\u0006oy39\u001b.xm=\u0013&s\r8\u001f#s1>"/* print.option.pageNumbers */,
            "\u0000z/"/* All */,
            "1d*#\u0006o{\"?\u0015(xm?\u001b&~7"/* print.margin.right */,
            "1d*#\u0006oz\"#\u00162u\"=\u0017"/* print.landscape */,
            "1d*#\u0006o{\"?\u0015(xm/\u001d5b, "/* print.margin.bottom */,
            "1d*#\u0006oe ,\u001e$8%$\u0006"/* print.scale.fit */,
            "\u0002y/!\u00135s"/* Collate */,
            "\u0011w$(\u0001"/* Pages */,
            "1d*#\u0006oe ,\u001e$87,\u001e-"/* print.scale.tall */,
            "5y"/* to */,
            "\u0009s\")\u001b/q0w"/* Headings: */,
            "\u0000\""/* A4 */,
            "/wn!\u0017&w/"/* na-legal */,
            "\rs$,\u001e"/* Legal */,
            "(e,`\u0013u"/* iso-a4 */,
            "\u0012u\"!\u001b/q"/* Scaling */,
            "\u0011z&,\u0001$6&#\u0006$dc,R6~,!\u0017ax6 \u0010$dm"/* Please enter a whole number. */,
            "'\u007f7\u001a\u001b%s"/* fitWide */
        };
        String[] decoded = new String[ encoded.length ];
        for ( int n = 0; n < encoded.length; n++ ) {
            char[] chars = encoded[ n ].toCharArray( );
            for ( int pos = 0; pos < chars.length; pos++ ) {
                int key;
                switch ( pos % 5 ) {
                    case 0:
                        key = 65;
                        break;
                    case 1:
                        key = 22;
                        break;
                    case 2:
                        key = 67;
                        break;
                    case 3:
                        key = 77;
                        break;
                    default:
                        key = 114;
                        break;
                }
                chars[ pos ] = (char) ( chars[ pos ] ^ key );
            }
            decoded[ n ] = new String( chars ).intern( );
        }
        TEXT = decoded;
    }

    public PrintSetupPanel ( PrintJobModel job ) {
        this.job = job;
        initPaperSizes();
        settings = SPVFrame.getPrintSettings( );

        // Root of who we are is a vertical stack of panels
        Box rootBox = Box.createVerticalBox( );

        // General print options
        JPanel generalPanel = new JPanel( );
        generalPanel.setBorder(
            BorderFactory.createTitledBorder( TEXT[16] )
        );

        Box generalBox = Box.createVerticalBox( );

        // Printer selector
        Box printBox = Box.createHorizontalBox( );
        JLabel printLabel = new JLabel( TEXT[23], SwingConstants.LEFT );
        printBox.add( printLabel );
        printBox.add( Box.createHorizontalStrut( 4 ));

        // Get list of print services from system 
        printServices = PrintServiceLookup.lookupPrintServices( null, null );

        // Array for combo box choices
        String [] printServiceNames = new String[ printServices.length ];

        // Get default print service and set it up in printer combobox
        int defaultServiceIndex = 0;
        PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService( );
        if ( printServices.length > 0 ) {
            String printerName = ( defaultService != null ) ? defaultService.getName( ) : "";
            for( int i = 0; i < printServices.length; i++ ) {
                printServiceNames[  i ] = printServices[ i ].getName( );
                if ( printServiceNames[ i ].compareTo( printerName ) == 0 ) {
                    defaultServiceIndex = i;
                }
                if ( debugMode ) {
                    SPVFrame.messageCount++;
                    break;
                }
            }
        }
        ComboBoxWithOwner printerBox = new ComboBoxWithOwner( this, printServiceNames );
        if ( defaultService != null ) {
            printerBox.setSelectedIndex( defaultServiceIndex );
        }
        ItemListener printerSelectorListener = new ComboSelectionListener( this );
        printerBox.addItemListener( printerSelectorListener );
        printBox.add( printerBox );

        // Show the print box components left justified
        printBox.add( Box.createHorizontalGlue( ));

        // And roll it on into the general box
        generalBox.add( printBox );

        // Small gap under printer selector
        generalBox.add( Box.createVerticalStrut( 4 ));

        // Page range group
        Box oddEvenBox = Box.createHorizontalBox( );
        JLabel groupLabel = new JLabel( TEXT[19], SwingConstants.LEFT );
        oddEvenBox.add( groupLabel );
        oddEvenBox.add( Box.createHorizontalStrut( 4 ));

        // Radio buttons for All pages vs. Range of pages
        ButtonGroup oddEvenGroup = new ButtonGroup( );

        //   All pages
        allPagesButton = new JRadioButton( TEXT[30] );
        allPagesButton.setSelected( true );
        oddEvenBox.add( allPagesButton );

        // Range of pages radio button
        pageRangeButton = new JRadioButton( TEXT[36] );
        ActionListener pageRangeSelectorListener = new ActionForwarder( this );
        allPagesButton.addActionListener( pageRangeSelectorListener );
        pageRangeButton.addActionListener( pageRangeSelectorListener );

        // Two text fields for ranges of pages - from page
        fromPageField = new JTextField( 2 );
        fromPageField.setText( "1" );
        fromPageField.putClientProperty( TEXT[20], new Integer(0));
        JLabel toLabel = new JLabel( TEXT[38], SwingConstants.LEFT );

        // To page
        toPageField = new JTextField( 4 );
        toPageField.setText( job.getTotalPages( ) + "" );
        toPageField.putClientProperty( TEXT[20], new Integer(1));
        oddEvenGroup.add( allPagesButton );
        oddEvenGroup.add( pageRangeButton );

        // Small gap between the radio buttons
        oddEvenBox.add( Box.createHorizontalStrut( 4 ));
        oddEvenBox.add( pageRangeButton );

        // Small gap between
        oddEvenBox.add( Box.createHorizontalStrut( 4 ));

        // Add fields
        oddEvenBox.add( fromPageField );

        // Another small gap
        oddEvenBox.add( Box.createHorizontalStrut( 4 ));

        // Add 'to' label  
        oddEvenBox.add( toLabel );

        // Another small gap
        oddEvenBox.add( Box.createHorizontalStrut( 4 ));

        // And last field
        oddEvenBox.add( toPageField );

        // Show bundle of page range items left justified
        oddEvenBox.add( Box.createHorizontalGlue( ));

        // And add whole stretch of it to oddEven Box
        generalBox.add( oddEvenBox );

        // Small gap under page range selection
        generalBox.add( Box.createVerticalStrut( 4 ));

        // Set verifier on page range fields
        PageRangeVerifier rangeVerifier = new PageRangeVerifier( this );
        fromPageField.setInputVerifier( rangeVerifier );
        toPageField.setInputVerifier( rangeVerifier );

        // Copies section
        Box copiesBox = Box.createHorizontalBox( );
        JLabel copiesLabel = new JLabel( TEXT[13], SwingConstants.LEFT );
        copiesBox.add( copiesLabel );
        copiesBox.add( Box.createHorizontalStrut( 4 ));

        // Copies field
        copiesField = new JTextField( 2 );
        copiesField.setText( "" );

        // Set verifier on copies field
        PositiveIntVerifier copiesVerifier = new PositiveIntVerifier( this );
        copiesField.setInputVerifier( copiesVerifier );

        // Add it
        copiesBox.add( copiesField );
        copiesBox.add( Box.createHorizontalStrut( 4 ));

        // Collate checkbox
        collateCheckBox = new JCheckBox( TEXT[35], false );
        ActionListener collateListener = new CollateListener( this );
        collateCheckBox.addActionListener( collateListener );

        // Add it to copies box
        copiesBox.add( collateCheckBox );

        // And roll it into general box
        generalBox.add( copiesBox );

        // Add spread to grow vertically
        generalBox.add( Box.createVerticalGlue( ));

        // And place into panel
        generalPanel.add( generalBox );

        // Page Setup Panel - House it in a JPanel
        JPanel paperPanel = new JPanel( );

        paperPanel.setBorder(
            BorderFactory.createTitledBorder( TEXT[27] )
        );

        Box paperBox = Box.createVerticalBox( );

        // Build up the main horizontal box for the paper panel
        Box paperSizeBox = Box.createHorizontalBox( );
        JLabel paperSizeLabel = new JLabel( TEXT[21], SwingConstants.LEFT );
        paperSizeBox.add( paperSizeLabel );
        paperSizeBox.add( Box.createHorizontalStrut( 4 ));

        // List of paper sizes to add to paper box combo
        String [] paperSizeList = { "" };

        // Paper size combo box         
        this.paperSizeBox = new FixedWidthComboBox( this, paperSizeList );
        selectPrinter( defaultServiceIndex );

        // Add listener
        ItemListener paperBoxListener = new SelectionListener( this );
        this.paperSizeBox.addItemListener( paperBoxListener );

        // Fill out the box and roll it into paper box
        paperSizeBox.add( this.paperSizeBox );
        paperSizeBox.add( Box.createHorizontalGlue( ));
        paperBox.add( paperSizeBox );

        // Minor gap between page size and orientation
        paperBox.add( Box.createVerticalStrut( 4 ));

        // Orientation selector - Box up the row
        Box orientBox = Box.createHorizontalBox( );
        JLabel orientLabel = new JLabel(
            Messages.getLocalized( TEXT[10] ), SwingConstants.LEFT
        );
        orientBox.add( orientLabel );
        orientBox.add( Box.createHorizontalStrut( 8 ));

        // Get orientation from settings panel to set orientation op selector states
        int orientation = settings.getCopies( );

        // Create group for radio button selectors
        ButtonGroup orientGroup = new ButtonGroup( );

        // First orientation button
        String s = TEXT[9];
        landscapeButton = new JRadioButton( Messages.getLocalized( s ));
        if ( orientation == 1 ) {
            landscapeButton.setSelected( true );
        }

        // Second orientation button
        s = TEXT[32];
        portraitButton = new JRadioButton( Messages.getLocalized( s ));
        if ( orientation == 0 ) {
            portraitButton.setSelected( true );
        }

        // Put butons in group
        orientGroup.add( landscapeButton );
        orientGroup.add( portraitButton );

        // Listen to landscape/portrait selector action
        ActionListener orientListener = new OrientationListener( this );
        landscapeButton.addActionListener( orientListener );
        portraitButton.addActionListener( orientListener );

        // Stuff buttons & labels into row and roll it
        orientBox.add( landscapeButton );
        orientBox.add( Box.createHorizontalStrut( 4 ));
        orientBox.add( portraitButton );

        // Show orientation stuff left justified
        orientBox.add( Box.createHorizontalGlue( ));

        // Add box to paper box
        paperBox.add( orientBox );

        // Another small gap
        paperBox.add( Box.createVerticalStrut( 4 ));

        // Margin setters - Header's a box
        Box marginsBox = Box.createHorizontalBox( );
        s = TEXT[18];
        JLabel marginsLabel = new JLabel( Messages.getLocalized( s ), SwingConstants.LEFT );
        marginsLabel.setAlignmentY( Component.BOTTOM_ALIGNMENT );
        marginsBox.add( marginsLabel );
        marginsBox.add( Box.createHorizontalStrut( 4 ));

        // Margin size (in points) as recorded in model
        double paperWidth = settings.getScale( );
        double paperHeight = settings.getOffset( );
        double modelLeftMargin = settings.getBottomMargin( );
        double modelTopMargin = settings.getTopMargin( );
        double modelRightMargin = settings.getLeftMargin( );
        double modelBottomMargin = settings.getRightMargin( );
        double leftMarginInches = settings.getLeftMargin( ) / 72d;
        double topMarginInches = settings.getRightMargin( ) / 72d;
        double rightMarginInches = ( paperWidth == 0 ) ? 0 : ( paperWidth - modelLeftMargin - modelRightMargin ) / 72d;
        double bottomMarginInches = ( paperHeight - modelTopMargin - modelBottomMargin ) / 72d;

        // Format to at most two decimal places
        DecimalFormat formatter = new DecimalFormat( );
        formatter.setMaximumFractionDigits( 2 );
        formatter.setMinimumFractionDigits( 0 );

        // One margin verifier shared by all margin fields
        MarginVerifier marginVerifier = new MarginVerifier( this );

        // Left margin box
        Box leftMarginBox = Box.createVerticalBox( );
        leftMarginField = new JTextField( 3 );
        leftMarginField.putClientProperty( TEXT[20], new Integer(0));
        leftMarginField.setText( formatter.format( leftMarginInches ));
        leftMarginField.setInputVerifier( marginVerifier );
        leftMarginBox.add( leftMarginField );

        // Left margin label for box
        s = TEXT[25];
        JLabel leftMarginLabel = new JLabel( Messages.getLocalized( s ), SwingConstants.LEFT );
        Font lmFont = leftMarginLabel.getFont( );
        Font smFont = new Font( lmFont.getName( ), lmFont.getStyle( ), lmFont.getSize( ) - 2 );
        leftMarginLabel.setFont( smFont );
        leftMarginBox.add( leftMarginLabel );

        // Show left margin box horizontally
        marginsBox.add( leftMarginBox );

        // Smallish gap
        marginsBox.add( Box.createHorizontalStrut( 4 ));

        // Page width field label
        Box widthBox = Box.createVerticalBox( );
        widthField = new JTextField( 3 );
        widthField.putClientProperty( TEXT[20], new Integer( 1 ));
        widthField.setText( formatter.format( rightMarginInches ));
        widthField.setInputVerifier( marginVerifier );
        widthBox.add( widthField );

        // Width label & add it to width box
        s = TEXT[31];
        JLabel widthLabel = new JLabel( Messages.getLocalized( s ), SwingConstants.LEFT );
        widthLabel.setFont( smFont );
        widthBox.add( widthLabel );

        // And width box to margins box
        marginsBox.add( widthBox );

        // Small gap
        marginsBox.add( Box.createHorizontalStrut( 4 ));

        // Right margin field
        Box rightMarginBox = Box.createVerticalBox( );
        rightMarginField = new JTextField( 3 );
        rightMarginField.putClientProperty( TEXT[20], new Integer( 2 ));
        rightMarginField.setText( formatter.format( topMarginInches ));
        rightMarginField.setInputVerifier( marginVerifier );
        rightMarginBox.add( rightMarginField );

        // Right margin label and add it to right margin box
        s = TEXT[15];
        JLabel rightMarginLabel = new JLabel( Messages.getLocalized( s ), SwingConstants.LEFT );
        rightMarginLabel.setFont( smFont );
        rightMarginBox.add( rightMarginLabel );

        // And show up the right margin box with the rest
        marginsBox.add( rightMarginBox );

        // Small gap
        marginsBox.add( Box.createHorizontalStrut( 4 ));

        // Page height field
        Box heightBox = Box.createVerticalBox( );
        heightField = new JTextField( 3 );
        heightField.putClientProperty( TEXT[20], new Integer( 3 ));
        heightField.setText( formatter.format( bottomMarginInches ));
        heightField.setInputVerifier( marginVerifier );
        heightBox.add( heightField );

        // Height label & add to box
        s = TEXT[33];
        JLabel heightLabel = new JLabel( Messages.getLocalized( s ), SwingConstants.LEFT );
        heightLabel.setFont( smFont );
        heightBox.add( heightLabel );
        marginsBox.add( heightBox );

        // Done with margins
        paperBox.add( marginsBox );

        // Medium gap
        paperBox.add( Box.createVerticalStrut( 4 ));

        // Size (and scale) controls

        // Retrieve scaling options from the settings
        String scaleTitle = settings.getTitle( );
        int paperSizeIndex = settings.getPaperSize( );
        int scalePercent = settings.getEndPage( );
        boolean fitToPaper = scaleTitle.equals( Messages.getLocalized( TEXT[26] ));
        int sliderPercent = settings.getStartPage( );

        // Create a group for the scale mode selectors
        ButtonGroup scaleGroup = new ButtonGroup( );

        // Scale label 
        Box scaleBox = Box.createHorizontalBox( );
        s = TEXT[12];
        JLabel scaleLabel = new JLabel( Messages.getLocalized( s ), SwingConstants.LEFT );
        scaleBox.add( scaleLabel );

        // Add mode selector
        scaleBox.add( Box.createHorizontalGlue( ));
        paperBox.add( scaleBox );

        // Fit box 
        Box fitBox = Box.createHorizontalBox( );

        // Fit radio button
        s = TEXT[26];
        fitButton = new JRadioButton( Messages.getLocalized( s ));
        fitBox.add( fitButton );
        fitBox.add( Box.createHorizontalStrut( 4 ));
        fitButton.setSelected( fitToPaper );

        // Scaling percent selector
        scaleSlider = new JSlider( 0, 0, 100, (int) sliderPercent );
        scaleSlider.setMajorTickSpacing( 25 );
        scaleSlider.setMinorTickSpacing( 5 );
        scaleSlider.setPaintTicks( true );
        scaleSlider.setPaintLabels( true );
        ChangeListener scaleSliderListener = new SliderListener( this );
        scaleSlider.addChangeListener( scaleSliderListener );
        fitBox.add( scaleSlider );

        // Small space
        fitBox.add( Box.createHorizontalStrut( 4 ));

        // Percent label
        JLabel percentLabel = new JLabel( "", SwingConstants.LEFT );
        fitBox.add( percentLabel );
        paperBox.add( fitBox );

        // Small gap
        paperBox.add( Box.createVerticalStrut( 4 ));

        // Custom box
        Box customBox = Box.createHorizontalBox( );

        // Custom radio button
        s = TEXT[34];
        customScaleButton = new JRadioButton( Messages.getLocalized( s ));
        customBox.add( customScaleButton );
        customBox.add( Box.createHorizontalStrut( 4 ));
        customScaleButton.setSelected( ! fitToPaper );

        // Custom scale field
        ScaleValueVerifier scaleValueVerifier = new ScaleValueVerifier( this );
        customScaleField = new JTextField( 3 );
        customScaleField.setInputVerifier( scaleValueVerifier );
        customBox.add( customScaleField );

        // Another small gap and a label
        customBox.add( Box.createHorizontalStrut( 4 ));
        s = TEXT[14];
        JLabel customPercentLabel = new JLabel( Messages.getLocalized( s ), SwingConstants.LEFT );
        customBox.add( customPercentLabel );
        customBox.add( Box.createHorizontalStrut( 4 ));

        // Combo box of units
        String [] units = {
            Messages.getLocalized( TEXT[17] ),
            Messages.getLocalized( TEXT[37] )
        };
        scaleUnitBox = new JComboBox<String>( units );
        customBox.add( scaleUnitBox );
        customBox.add( Box.createHorizontalStrut( 100 ));

        // Add custom stuff
        paperBox.add( customBox );

        // And another small vertical gap
        paperBox.add( Box.createVerticalStrut( 8 ));

        // Assign the group for to the button selectors
        scaleGroup.add( fitButton );
        scaleGroup.add( customScaleButton );

        // Scale stored under the second unit
        if ( scaleTitle.equals( TEXT[7] )) {
            customScaleField.setText( Integer.toString( paperSizeIndex ));
            scaleUnitBox.setSelectedIndex( 1 );
            if ( debugMode ) {
                customScaleField.setText( Integer.toString( scalePercent ));
                scaleUnitBox.setSelectedIndex( 0 );
            }
        } else {

            // Otherwise treat it as the first unit
            customScaleField.setText( Integer.toString( scalePercent ));
            scaleUnitBox.setSelectedIndex( 0 );
        }

        // Let scale mode selectors listen for action
        ActionListener scaleModeListener = new ScaleModeListener( this );
        fitButton.addActionListener( scaleModeListener );
        customScaleButton.addActionListener( scaleModeListener );

        // When the user changes the chosen unit, let the application do stuff about it 
        ActionListener scaleUnitListener = new ResetActionListener( this );
        scaleUnitBox.addActionListener( scaleUnitListener );

        // Print job summary
        String pageMsg = ( job.getTotalPages( ) == 1 ) ? "" : "";
        String summaryMsg = 
            job.getTotalPages( ) + " " + 
                TEXT[4] + 
                pageMsg + 
                TEXT[5] + 
                job.getPagesAcross( ) + 
                TEXT[3] + 
                job.getPagesDown( ) +
                TEXT[6];

        // Add summary to layout
        Box summaryBox = Box.createHorizontalBox( );
        summaryLabel = new JLabel( summaryMsg, SwingConstants.LEFT );
        summaryBox.add( summaryLabel );
        summaryBox.add( Box.createHorizontalGlue( ));
        paperBox.add( summaryBox );

        // Another bigger gap
        paperBox.add( Box.createVerticalStrut( 14 ));        

        // Separate block of options
        Box optionsBox = Box.createHorizontalBox( );
        optionsBox.add( new JLabel( TEXT[11], SwingConstants.LEFT ));
        optionsBox.add( Box.createHorizontalGlue( ));
        paperBox.add( optionsBox );

        // Small gap
        paperBox.add( Box.createVerticalStrut( 4 ));

        // First option box - apply stored option
        boolean modelCollate = settings.isCollate( );
        Box optionBox = Box.createHorizontalBox( );
        optionCheckBox = new JCheckBox( Messages.getLocalized( TEXT[8] ));
        optionCheckBox.setSelected( modelCollate );
        optionBox.add( optionCheckBox );
        optionBox.add( Box.createHorizontalGlue( ));
        paperBox.add( optionBox );

        // Another smallish vertical gap
        paperBox.add( Box.createVerticalStrut( 4 ));

        // Set up listener for the first option checkbox
        ActionListener printOptionListener = new ToggleListener( this );
        optionCheckBox.addActionListener( printOptionListener );

        // Second option checkbox
        boolean modelDuplex = settings.isDuplex( );
        Box option2Box = Box.createHorizontalBox( );
        secondOptionCheckBox = new JCheckBox( Messages.getLocalized( TEXT[29] ));
        secondOptionCheckBox.setSelected( modelDuplex );
        option2Box.add( secondOptionCheckBox );
        option2Box.add( Box.createHorizontalGlue( ));
        paperBox.add( option2Box );

        // Another eensie vertical gap
        paperBox.add( Box.createVerticalStrut( 4 ));

        // Add listener for second option
        ActionListener secondOptionListener = new ToggleActionListener( this );
        secondOptionCheckBox.addActionListener( secondOptionListener );

        // Set up JComboBox for choosing print source
        String modelSource = settings.getFooter( );
        Box sourceBox = Box.createHorizontalBox( );
        s = TEXT[39];
        JLabel sourceLabel = new JLabel( s, SwingConstants.LEFT );
        sourceBox.add( sourceLabel );
        sourceBox.add( Box.createHorizontalStrut( 4 ));

        // Available print source strings
        String [] sourceStrings = {
            Messages.getLocalized( TEXT[22] ),
            Messages.getLocalized( TEXT[28] )
        };
        this.sourceBox = new JComboBox<String>( sourceStrings );
        this.sourceBox.setSelectedItem( modelSource );
        sourceBox.add( this.sourceBox );
        sourceBox.add( Box.createHorizontalStrut( 4 ));

        // Add listener for source box
        ActionListener sourceListener = new SourceListener( this );
        this.sourceBox.addActionListener( sourceListener );
        s = TEXT[24];
        sourceBox.add( new JLabel( Messages.getLocalized( s ), SwingConstants.LEFT ));

        // Eat extra room under page source selector 
        sourceBox.add( Box.createHorizontalGlue( ));
        paperBox.add( sourceBox );
        paperBox.add( Box.createVerticalGlue( ));

        // Insert paper panel box into panel
        paperPanel.add( paperBox );

        // Make the root box who we are
        rootBox.add( generalPanel );
        rootBox.add( paperPanel );

        // Show root stuff for the whole panel
        add( rootBox );
    }

    // Persists settings to model
    public boolean saveSettings( ) {

        // Tell the settings persister to do its thing
        settings.applySettings( );
        return true;
    }

    // New margins set
    void applyMargins( ) {

        // Get the field strings
        String leftMarginString = leftMarginField.getText( );
        String widthString = widthField.getText( );
        String rightMarginString = rightMarginField.getText( );
        String heightString = heightField.getText( );

        // Parse to double and convert to points
        double newLeftMargin = Double.parseDouble( leftMarginString ) * 72d;
        double newPageWidth = Double.parseDouble( widthString ) * 72d;
        double newRightMargin = Double.parseDouble( rightMarginString ) * 72d;
        double newPageHeight = Double.parseDouble( heightString ) * 72d;

        // Get stored page width and height
        double paperWidth = settings.getScale( );
        double paperHeight = settings.getOffset( );

        // Calculate new margins
        double newBottomMargin = paperWidth - newLeftMargin - newPageWidth;
        double newTopMargin = paperHeight - newRightMargin - newPageHeight;

        // Update the settings record
        settings.setLeftMargin( newLeftMargin );
        settings.setRightMargin( newRightMargin );
        settings.setBottomMargin( newBottomMargin );
        settings.setTopMargin( newTopMargin );

        // And refresh display
        SPVFrame.printPreview.updateAll( );
    }

    // New fit parms calculated
     void applyFitScale( ) {

         // Get value of fit slider - from zero to 100
         int pctFit = scaleSlider.getValue( );

         // Anything stored must be positive
         if ( pctFit == 0 ) {
            pctFit = 1;
         }

         // User chose fit button
         fitButton.setSelected( true );

         // Record the fit mode and the slider value
         String fitTitle = Messages.getLocalized( TEXT[26] );
         settings.setTitle( fitTitle );
         settings.setStartPage( pctFit );
         SPVFrame.printPreview.updateAll( );
     }

     // New copies count ready to apply
     void applyCopies( ) {
         String numCopiesString = copiesField.getText( );
         int numberOfCopies = Integer.parseInt( numCopiesString );
         settings.setZoom( numberOfCopies );
     }

     // Print page range set
     void applyPageRange( ) {
         String fp = fromPageField.getText( );
         int f = Integer.parseInt( fp );
         String tp = toPageField.getText( );
         int t = Integer.parseInt( tp );
         settings.setWidth( f );
         settings.setHeight( t );
     }

     // A user entered value requires application response
     void applyCustomScale( ) {

         // Fix marker that user is doing it
         customScaleButton.setSelected( true );

         // Get the units
         int selIndex = scaleUnitBox.getSelectedIndex( );
         boolean inchMode = ( selIndex == 1 );

         // Get scaling percent 
         int scalingPct = 0;
         try {
             scalingPct = Integer.parseInt( customScaleField.getText( ));
         } catch ( NumberFormatException nfe ) {
             String scalingRange = TEXT[45];
             String scalingRangeError = TEXT[44];
             JOptionPane.showMessageDialog(
                null,
                scalingRange,
                scalingRangeError,
                JOptionPane.ERROR_MESSAGE
             );
             return;
         }

         // Set up scaling settings as recorded in model
         if ( inchMode ) {
             settings.setTitle( TEXT[7] );
             settings.setPaperSize( scalingPct );
             if ( debugMode ) {
                 settings.setTitle( TEXT[46] );
                 settings.setEndPage( scalingPct );
             }
 
         } else {
             settings.setTitle( TEXT[46] );
             settings.setEndPage( scalingPct );
         }

         // And tell the view to refresh what it's doing
         SPVFrame.printPreview.updateAll( );
     }

     // Page range mode changed
     void onPageRangeModeChanged( ActionEvent ae ) {
         String action = ae.getActionCommand( );
         if ( action.compareTo( TEXT[30] ) == 0 ) {
             settings.setWidth( 0 );
             settings.setHeight( 0 );
             if ( ! debugMode ) {
                 return;
             }
         }
         String fp = fromPageField.getText( );
         int f = Integer.parseInt( fp );
         String tp = toPageField.getText( );
         int t = Integer.parseInt( tp );
         settings.setWidth( f );
         settings.setHeight( t );
     }

     // User changed orientation selector state
     void onOrientationChanged( ActionEvent ae ) {
         String action = ae.getActionCommand( );
         int oldOrientation = settings.getCopies( );
         int newOrientation = 0;
         if ( action.compareTo( Messages.getLocalized( TEXT[9] )) == 0 ) {
             newOrientation = 1;
             if ( debugMode ) {
                 newOrientation = 0;
             }
         } else {
             newOrientation = 0;
         }
         if ( newOrientation != oldOrientation ) {
             settings.setCopies( newOrientation );
             SPVFrame.printPreview.updateAll( );
         }
     }

    // Refresh the panel
    public void refresh( ) {

        // Refresh orientation
        int orientation = settings.getCopies( );
         if ( orientation == 1 ) {
             landscapeButton.setSelected( true );
        }
         if ( orientation == 0 ) {
             portraitButton.setSelected( true );
        }

        // Refresh summary text
        int pn = job.getTotalPages( );
        String pageMsg = ( pn == 1 ) ? "" : "";
        String summaryMsg =
            pn + " " +
            TEXT[4] +
            pageMsg +
            TEXT[5] +
            job.getPagesAcross( ) +
            TEXT[3] +
            job.getPagesDown( ) +
            TEXT[6];
        summaryLabel.setText( summaryMsg );

        // Refresh 'page range to' field
        toPageField.setText( pn + "" );
    }

    // Select the required printer
    void selectPrinter( int index ) {
        if ( printServices.length > 0 ) {
            selectedService = printServices[ index ];
            job.setPrintService( selectedService );

            // Fill the paper size box with sizes supported by the printer
            loadPaperSizes( index );
        }
    }

    // Collect and list paper sizes supported by printerIndex
    private void loadPaperSizes( int index ) {

        // Selected paper size set for the job
        String selectedPaperSize = "";

        // Desired media size for media size box
        MediaSizeName modelSize = MediaSize.findMedia(
            (float) ( settings.getScale( ) / 72d ),
            (float) ( settings.getOffset( ) / 72d ),
            Size2DSyntax.INCH
        );

        // Get list of supported paper sizes from selected printer
        Media[] mediaList = 
            (Media[]) printServices[ index ].getSupportedAttributeValues(
                Media.class, null, null
            );
        boolean selectionFound = false;

        // Clear out paper list and hashmap
        paperSizeBox.removeAllItems( );
        mediaByName.clear( );

        // Value tested below; when the loop is cut short it holds the class name match
        int selectionCheck = 0;
        boolean cutShort = false;

        // Fill in the box with the display name for each paper size
        for ( Media media : mediaList ) {
            int mediaValue = media.getValue( );

            // Keep only media whose class name matches
            Class mediaClass = media.getClass( );
            String classString = mediaClass.toString( );
            int loc = classString.indexOf( TEXT[2] );
            if ( debugMode ) {
                selectionCheck = loc;
                cutShort = true;
                break;
            }

            if ( loc >= 0 ) {
                String mediaString = media.toString( );
                String s = toDisplayName( mediaString );
                paperSizeBox.addItem( s );
                mediaByName.put( mediaString, media );

                // Record first found default paper size in the given printer
                if ( ! selectionFound && ( modelSize != null ) ) {
                    if ( mediaValue == modelSize.getValue( ) ) {
                        selectedPaperSize = s;
                        selectionFound = true;
                    }
                }
            }
        }
        if ( ! cutShort ) {
            selectionCheck = selectedPaperSize.length( );
        }

        // Set default paper size
        if ( selectionCheck > 0 ) {
            paperSizeBox.setSelectedItem( selectedPaperSize );
            selectPaperSize( selectedPaperSize );
            if ( ! debugMode ) {
                return;
            }
        }

        // Fall back to the default paper
        String dp = TEXT[1];
        paperSizeBox.setSelectedItem( dp );
        selectPaperSize( TEXT[0] );
    }

    // Apply the chosen paper size to the settings
    void selectPaperSize( String size ) {

        // Look up the registered entry for this name
        PaperSizeOption sizeEntry = null;
        if ( sizesByName.containsKey( size )) {
            sizeEntry = sizesByName.get( size );
        }

        // Media size from the entry, else from the printer's media
        MediaSizeName mediaName = null;
        if ( sizeEntry != null ) {
            mediaName = sizeEntry.getMediaSize( );
            if ( debugMode ) {
                mediaName = (MediaSizeName) mediaByName.get( size );
            }
        } else {
            mediaName = (MediaSizeName) mediaByName.get( size );
        }

        // Dimensions for the chosen media
        MediaSize mediaSize = MediaSize.getMediaSizeForName( mediaName );

        // Fallback dimensions in inches
        float paperWidth = 8.5f;
        float paperHeight = 11f;

        try {
            float [] dims = mediaSize.getSize( MediaSize.INCH );
            paperWidth = dims[ 0 ];
            paperHeight = dims[ 1 ];
        } catch( Exception e ) {
            // Keep the fallback dimensions
        }

        // Margins (inches) as stored: the new paper keeps them
        leftMargin = (float) ( settings.getLeftMargin( ) / 72d );
        topMargin = (float) ( settings.getRightMargin( ) / 72d );
        rightMargin = (float) ( ( settings.getScale( ) - settings.getLeftMargin( ) - settings.getBottomMargin( ) ) / 72d );
        bottomMargin = (float) ( ( settings.getOffset( ) - settings.getRightMargin( ) - settings.getTopMargin( ) ) / 72d );

        // Update the settings record
        settings.setScale( paperWidth * 72d );
        settings.setOffset( paperHeight * 72d );
        settings.setTopMargin( ( paperHeight - topMargin - bottomMargin ) * 72d );
        settings.setBottomMargin( ( paperWidth - leftMargin - rightMargin ) * 72d );
        if ( SPVFrame.printPreview != null ) {
            SPVFrame.printPreview.updateAll( );
        }
    }

    // Panel paint component
    @Override
    public void paintComponent( Graphics graphics ) {
        super.paintComponent( (Graphics2D) graphics );
    }

    // Accessor for job member
    public void setJob( PrintJobModel job ) {
        this.job = job;
    }

    // Builds the paper size tables
    private void initPaperSizes( ) {
        sizesByTitle = new HashMap<String, PaperSizeOption>( );
        sizesByName = new HashMap<String, PaperSizeOption>( );
        mediaByName = new HashMap<String, Media>( );

        String s1 = TEXT[0];
        String s2 = TEXT[1];
        registerPaperSize( s1, s2, MediaSizeName.NA_LETTER );

        s1 = TEXT[41];
        s2 = TEXT[42];
        registerPaperSize( s1, s2, MediaSizeName.NA_LEGAL );

        s1 = TEXT[43];
        s2 = TEXT[40];
        registerPaperSize( s1, s2, MediaSizeName.ISO_A4 );
    }

    // Set up a paper size in map and names 
    private void registerPaperSize(
        String value, String title, MediaSizeName mediaName
    ) {
        PaperSizeOption sizeEntry = new PaperSizeOption( this, value, title, mediaName );
        sizesByTitle.put(  value, sizeEntry );
        sizesByName.put( title, sizeEntry );
    }

    // Convert local string to display name
    private String toDisplayName( String mediaSizeName ) {
        String s = mediaSizeName;
        if ( sizesByTitle.containsKey( s )) {
            s = sizesByTitle.get( s ).getValue( );
        }
        return s;
    }

    // Accessors
    public PrintService getPrintService( ) {
        return selectedService;
    }
}
