package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

/**
 * Modal dialog that shows a text in a scrollable area.
 */
public class MessageDialog extends JDialog {

    private static final String DIALOG_TITLE = decode( "Gdud\nMd(c\u0002^mc"/* message.title */ );

    private static final String CLOSE_BUTTON_CAPTION = decode( "Htrc\u0004D/e{\u0004Yd"/* button.close */ );

    private static final String TOP_PANEL_FINAL_CONSTRAINT = decode( "idhc\u000eX"/* Center */ );
    private static final String TOP_PANEL_CONSTRAINT = decode( "idhc\u000eX"/* Center */ );
    private static final String BOTTOM_PANEL_CONSTRAINT = decode( "ynsc\u0003"/* South */ );

    private static final String APPLY_BUTTON_CAPTION = decode( "Htrc\u0004D/ex\u001bS"/* button.copy */ );

    private static MessageDialog instance = null;
    private static JTextArea outputArea = null;
    private static String text = ""; // store the last message


    public MessageDialog( Frame owner ) throws HeadlessException {
        super( owner );
        setModal( true );
        setResizable( false );
        buildLayout();
        setDefaultCloseOperation( WindowConstants.HIDE_ON_CLOSE );
        setTitle( Messages.getLocalized( DIALOG_TITLE ) );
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
                    key = 1;
                    break;
                case 2:
                    key = 6;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 107;
                    break;
            }
            chars[i] = (char) ( chars[i] ^ key );
        }
        return new String( chars ).intern();
    }

    /**
     * Transfer text to this dialog.
     *
     * @param data text to show.
     */
    static void showText( String data ) {
        if( null != outputArea ) {
            outputArea.setText( data );
        }
        text = data;
    }

    /**
     * Get current text. It is stored even if the dialog
     * has not been created yet.
     *
     * @return the last text.
     */
    static String getText() {
        return text;
    }

    private void buildLayout() {
        outputArea = new JTextArea( text, 8, 80 );
        JScrollPane scrpane = new JScrollPane( outputArea );

        DialogCloseListener l1 = new DialogCloseListener( this );
        DialogOkListener l2 = new DialogOkListener( this );


        JButton closeButton = AppPaths.createButton( Messages.getLocalized( CLOSE_BUTTON_CAPTION ), l1 );
        JButton applyButton = AppPaths.createButton( Messages.getLocalized( APPLY_BUTTON_CAPTION ), l2 );

        JPanel topPanel = new JPanel();
        topPanel.setLayout( new BoxLayout( topPanel, BoxLayout.Y_AXIS ) );
        topPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
        topPanel.add( scrpane );


        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout( new BoxLayout( bottomPanel, BoxLayout.LINE_AXIS ) );
        bottomPanel.setBorder( BorderFactory.createEmptyBorder( 0, 10, 10, 10 ) );
        bottomPanel.add( Box.createHorizontalGlue() );
        bottomPanel.add( applyButton );
        bottomPanel.add( Box.createRigidArea( new Dimension( 10, 0 ) ) );
        bottomPanel.add( closeButton );


        Container contentPane = getContentPane();
        contentPane.add( topPanel, TOP_PANEL_CONSTRAINT );
        contentPane.add( bottomPanel, BOTTOM_PANEL_CONSTRAINT );
        getContentPane().add( topPanel, TOP_PANEL_FINAL_CONSTRAINT );


        getRootPane().setDefaultButton( applyButton );

        pack();

    }

    /**
     * Activate the dialog.
     *
     * @param parentView component whose frame owns the dialog.
     */
    static public void showDialog( Component parentView ) {
        Frame parentFrame = JOptionPane.getFrameForComponent( parentView );
        if( instance == null ) {
            instance = new MessageDialog( parentFrame );
        }

        instance.setLocationRelativeTo( parentFrame );
        instance.setVisible( true );
    }

    static String storeText( String data ) {
        text = data;
        return text;
    }

    static MessageDialog getInstance() {
        return instance;
    }

    static JTextArea getOutputArea() {
        return outputArea;
    }

    static String getStoredText() {
        return text;
    }
}
