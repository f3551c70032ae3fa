package com.brabeza.ui;

import java.awt.Insets;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;

/**
 * Tool bar with an action button, page orientation toggle buttons and a check box.
 */
public class OrientationToolBar extends JToolBar implements OrientationListener2 {


    private static final String LANDSCAPE_IMAGE = decode( "Crp0}Y0}6vNlr6hO1a9\u007f"/* images/landscape.png */ );
    private static final String COLOR_TARGET_KEY = decode( "" );
    private static final String COLOR_SOURCE_KEY = decode( "" );
    private static final String PORTRAIT_IMAGE = decode( "Crp0}Y0a8j^mp>l\u0004o\u007f0"/* images/portrait.png */ );
    private static final String AUTO_CHECK_CAPTION = decode( "^v|2tCqtyy_k~"/* timeline.auto */ );
    private static final String BUTTON_TO_SHOW = decode( "^v|2tCqtylKlz$"/* timeline.tasks */ );

    public static int layoutMode = 1;

    private Orientation orientation = Orientation.getDefaultOrientation();
    private final BevelBorder selectedBorder = new BevelBorder( BevelBorder.LOWERED );
    private final EmptyBorder plainBorder = new EmptyBorder( new Insets( 3, 3, 3, 3 ) );

    private static JToggleButton landscapeButton;
    private static JToggleButton portraitButton;

    private JCheckBox autoCheck; 


    public OrientationToolBar() {
        super( SwingConstants.HORIZONTAL );
        this.setFloatable( false );
        buildControls();
        ProjectEventHub.getInstance().addItemListener( this );
    }

    /**
     * Decodes a text by XOR-ing each character with a repeating five-value key.
     */
    private static String decode( String encoded ) {
        char[] chars = encoded.toCharArray();
        for( int i = 0; i < chars.length; i++ ) {
            int key;
            switch( i % 5 ) {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 24;
                    break;
            }
            chars[i] = (char) ( chars[i] ^ key );
        }
        return new String( chars ).intern();
    }

    private void buildControls() {
        buildButtons();
        addSeparator();
        buildOrientationButtons();
        addSeparator();

        autoCheck = new JCheckBox( Messages.getLocalized( AUTO_CHECK_CAPTION ) );
        autoCheck.setSelected( true );

        autoCheck.addItemListener( new CheckBoxStateListener( this ) );
        add( autoCheck );
    }

    /**
     * Place the action button after a horizontal strut.
     */
    private void buildButtons() {
        JButton exportButton = new JButton( Messages.getLocalized( BUTTON_TO_SHOW ) );
        exportButton.addActionListener( new SelectionExportListener( this ) );
        add( Box.createHorizontalStrut( 30 ) );
        add( exportButton );
    }

    /**
     * Add buttons that change page orientation.
     */
    private void buildOrientationButtons() {
        ButtonGroup group = new ButtonGroup();

        Object object = UIManager .get( COLOR_SOURCE_KEY );
        if( object instanceof ColorUIResource ) {
            ColorUIResource clr = ( ColorUIResource ) object;
            UIManager .put( COLOR_TARGET_KEY, clr );
        }

        ImageIcon landscapeIcon = new ImageIcon( AppPaths.getBaseDir() + LANDSCAPE_IMAGE );
        LandscapeAction landscapeAction = new LandscapeAction( this, Orientation.LANDSCAPE.toString(), landscapeIcon );
        landscapeButton = new JToggleButton( landscapeAction );
        landscapeButton.setBorder( isLandscape() ? selectedBorder : plainBorder );
        landscapeButton.setSelected( isLandscape() );
        add( landscapeButton );
        group.add( landscapeButton );

        ImageIcon portraitIcon = new ImageIcon( AppPaths.getBaseDir() +
                PORTRAIT_IMAGE );
        PortraitAction portraitAction = new PortraitAction( this, Orientation.PORTRAIT.toString(), portraitIcon );
        portraitButton = new JToggleButton( portraitAction );
        portraitButton.setBorder( isLandscape() ? plainBorder : selectedBorder );
        portraitButton.setSelected( !isLandscape() );

        add( portraitButton );
        group.add( portraitButton );

    }

    private void updateBorders() {
        if( orientation == Orientation.LANDSCAPE ) {
            landscapeButton.setBorder( selectedBorder );
            portraitButton.setBorder( plainBorder );
            if( SPVFrame .isRibbonMode() ) {
                JFrameRibbonTest.ribbon .landscapeRadio .setSelected( true );
                JFrameRibbonTest.ribbon .portraitRadio .setSelected( false );
            }
        } else {
            portraitButton.setBorder( selectedBorder );
            landscapeButton.setBorder( plainBorder );
            if( SPVFrame .isRibbonMode() ) {
                JFrameRibbonTest.ribbon .landscapeRadio .setSelected( false );
                JFrameRibbonTest.ribbon .portraitRadio .setSelected( true );
            }
        }
    }

    /**
     * Get orientation state
     *
     * @return true if it is landscape.
     */
    public boolean isLandscape() {
        return orientation == Orientation.LANDSCAPE;
    }

    /**
     * Set orientation state
     *
     * @param aOrientation orientation value(hint)
     */
    @Override
    public void setOrientation( Orientation aOrientation ) {
        orientation = aOrientation;
        updateBorders();
    }

    @Override
    public void setAutoCheck( boolean state ) {
        autoCheck .setSelected( state );
        if( SPVFrame .isRibbonMode() ) {
            JFrameRibbonTest.ribbon .optionCheckBox .setSelected( state );
        }
    }

    static void setOrientationOf( OrientationToolBar bar, Orientation o ) {
        bar.orientation = o;
    }

    static Orientation getOrientationOf( OrientationToolBar bar ) {
        return bar.orientation;
    }

    static void refreshBorders( OrientationToolBar bar ) {
        bar.updateBorders();
    }

    static JCheckBox getAutoCheck( OrientationToolBar bar ) {
        return bar.autoCheck;
    }

}
