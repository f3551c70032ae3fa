package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ActionOwner32 extends JPanel implements Serializable {

   Component firstComponent = null;
   Component secondComponent = null;
   JLabel firstLabel = null;
   JLabel secondLabel = null;
   int cachedWidth = -1;
   int cachedHeight = -1;
   int dragStartX = -1;
   int dragStartY = -1;

   public GridBagLayout layout = new LabelAwareGridLayout(this);
   public JLabel windowTitleLabel = new TitleLabel(this);
   public ActionOwner firstPopup;
   public ActionController secondPopup;
   private ButtonGroup buttonGroup;
    public JButton newButton;
    private JButton saveButton;
    private JButton openButton;
    public JButton printButton;
    private JButton undoButton;
    private JButton maximizeButton;
    private JButton minimizeButton;
    public JButton redoButton;
    private JButton helpButton;
    public static JButton exitButton;
    public JCheckBox optionCheckBox;
    private JLabel groupLabel;
    private JLabel logoLabel;
    private JLabel titleLabel;
    private JLabel iconLabel;
    private JPanel quickPanel;
    private JPanel accessPanel;
    private JPanel emptyPanel;
    private JPanel titleBar;
    private JPanel bodyPanel;
    private JPanel ribbonBody;
    private JPanel tabContent;
    private JPanel dragArea;
    private JPanel northPanel;
    public JPanel tabPanel;
    private JPanel commandBar;
    private JPanel captionPanel;
    private JPanel headerPanel;
    private JPanel buttonRow;
    public JRadioButton landscapeRadio;
    public JRadioButton portraitRadio;
    private JTextField searchField;
    public JPanel zoomPanel;
    private static final String[] resources;

    @Override
    public void setName(String title) {
        titleLabel.setText(title);
    }

    private void loadIcons() {
        openButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[20]));
        redoButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[23]));
        undoButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[21]));
        newButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[24]));
        printButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[27]));
        helpButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[18]));
        minimizeButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[19]));
        maximizeButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[28]));
        saveButton.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[25]));
        logoLabel.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[22]));
        iconLabel.setIcon(new ImageIcon(AppPaths.getDataDir() +  resources[26]));
    }

    private void loadTexts() {
        exitButton.setText(Messages.getLocalized(resources[1]));
        landscapeRadio.setText(Messages.getLocalized(resources[3]));
        portraitRadio.setText(Messages.getLocalized(resources[0]));
        optionCheckBox.setText(Messages.getLocalized(resources[2]));
    }

    public ActionOwner32() {
        int groupCount = LinkedPanel.count;
        initComponents();
        loadIcons();
        loadTexts();
        buttonGroup.add(landscapeRadio);
        buttonGroup.add(portraitRadio);
        landscapeRadio.setSelected(true);
        optionCheckBox.setSelected(true);
        titleBar.remove(titleLabel);
        windowTitleLabel.setText(titleLabel.getText());

        titleLabel = windowTitleLabel;
        // white, centred title in the title bar
        titleLabel.setForeground(new Color(255, 255, 255));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setAlignmentY(0.0F);
        titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        titleBar.add(titleLabel, resources[11]);
        tabContent.remove(emptyPanel);
        JFrameRibbonTest.applyFont(tabContent);
        hideCommandBar();
        firstPopup = new ActionOwner();
        RibbonItem item1 = new RibbonItem();
        firstPopup.setPopup(item1);
        secondPopup = new ActionController();
        RibbonItem item2 = new RibbonItem();
        secondPopup.setPopup(item2);

        FlatBevelBorder bevelBorder = new FlatBevelBorder(this,
                0, new Color(223, 227, 232), new Color(223, 227, 232), new Color(177, 181, 186),
                new Color(223, 227, 232));
        ribbonBody.setBorder(bevelBorder);

        ribbonBody.remove(tabPanel);
        tabPanel = new RibbonPanel();
        ribbonBody.add(tabPanel, resources[9]);

        JFrameRibbonTest.applyFont(this);

        if (JFrameRibbonTest.version != null) {
            groupLabel.setFont(new Font(JFrameRibbonTest.version, Font.PLAIN, 14));
            if (groupCount != 0) {
                SPVFrame.messageCount++;
                groupLabel.setFont(new Font(resources[4], Font.PLAIN, 14));
            }
        }
        else
            groupLabel.setFont(new Font(resources[4], Font.PLAIN, 14));
        setGroupTitle("");

        newButton.setToolTipText(Messages.getLocalized(resources[7]));
        printButton.setToolTipText(Messages.getLocalized(resources[16]));
        redoButton.setToolTipText(Messages.getLocalized(resources[12]));
        openButton.setToolTipText(Messages.getLocalized(resources[5]));
        redoButton.setToolTipText(Messages.getLocalized(resources[10]));
        undoButton.setToolTipText(Messages.getLocalized(resources[13]));
        saveButton.setToolTipText(Messages.getLocalized(resources[8]));
        minimizeButton.setToolTipText(resources[15]);
        maximizeButton.setToolTipText(resources[14]);
        helpButton.setToolTipText(Messages.getLocalized(resources[6]));
        searchField.setToolTipText(Messages.getLocalized(resources[6]));
        revalidate();
    }

    public RibbonPanel getTabPanel() {
        return (RibbonPanel)tabPanel;
    }

    public void addContent(Component component) {
        tabContent.add(component, resources[11]);
    }

    public void showCommandBar() {
        tabContent.add(commandBar, resources[9]);        
        JFrameRibbonTest.applyFont(commandBar);
    }

    public void hideCommandBar() {
        tabContent.remove(commandBar);
    }

    public JComponent getHeaderPanel() {
        return headerPanel;
    }

    public void addGroupLabel(String label) {
        groupLabel = new JLabel();
        String fontName = JFrameRibbonTest.version;
        if (fontName != null) {
            groupLabel.setFont(new Font(fontName, Font.PLAIN, 14));
            if (LinkedPanel.count != 0)
                groupLabel.setFont(new Font(resources[4], Font.PLAIN, 14));
        }
        else
            groupLabel.setFont(new Font(resources[4], Font.PLAIN, 14));
        groupLabel.setForeground(new Color(50, 112, 154));
        groupLabel.setHorizontalAlignment(SwingConstants.LEFT);
        groupLabel.setText(label);
        groupLabel.setMaximumSize(new Dimension(239, 44));
        groupLabel.setMinimumSize(new Dimension(0, 44));
        groupLabel.setPreferredSize(new Dimension(100, 44));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = 22;
        // third slot, after the icon and logo labels
        captionPanel.add(groupLabel, 2);
    }

    public void setGroupTitle(String title) {
        if (title == null)
            title = "";
        Dimension prefSize = groupLabel.getPreferredSize();
        String trimmed = title.trim();
        groupLabel.getParent().remove(groupLabel);
        addGroupLabel(trimmed);
        if (!trimmed.isEmpty()) {
            TextLayout textLayout = new TextLayout(trimmed, groupLabel.getFont(), new FontRenderContext((AffineTransform) null, true, true));
            Rectangle2D r2d = textLayout.getBounds();
            prefSize.width = (int)(r2d.getWidth() + 0.5) + 10;
            groupLabel.setPreferredSize(prefSize);
            if (LinkedPanel.count != 0)
                prefSize.width = 0;

        }
        else
            prefSize.width = 0;
        groupLabel.setPreferredSize(prefSize);

        captionPanel.repaint();
    }

    public void paintHeaderBackground(Graphics g) {
        g.getClipBounds();
        Rectangle br = headerPanel.getBounds();
        int iw = br.width;
        int ih = br.height;
        Color bg = new Color(235, 237, 240);
        Color bg2 = new Color(227, 230, 232);
        GradientPaint gp = new GradientPaint(0f, 0f, bg, 0f, ih, bg2);
        Graphics2D ag = (Graphics2D)g;
        ag.setPaint(gp);
        ag.fillRect(0, 0, iw, ih);
        ag.setPaint(Color.LIGHT_GRAY);
        int cg = 0;
        Line2D topLine = new Line2D.Double(cg+0, ih-2, iw-1-cg, ih-2);
        ag.draw(topLine);
    }

    public void paintDragAreaBackground(Graphics g) {
        g.getClipBounds();
        Rectangle br = dragArea.getBounds();
        int iw = br.width;
        int ih = br.height;
        Color bg = new Color(234, 237, 241);
        Color bg2 = new Color(223, 227, 232);
        GradientPaint gp = new GradientPaint(0f, 0f, bg, 0f, ih-1, bg2);
        Graphics2D ag = (Graphics2D)g;
        ag.setPaint(gp);
        ag.fillRect(0, 0, iw, ih);
        ag.setPaint(new Color(139, 144, 151));
        Line2D topLine = new Line2D.Double(0, 0, iw, 0);
        ag.draw(topLine);
    }

    public void handleHeaderClick(MouseEvent e) {
        // a double click toggles between maximized and normal window state
        if (e.getClickCount() >= 2) {
            toggleMaximize(null);
        }
    }

    private void initComponents() {
        buttonGroup = new ButtonGroup();
        headerPanel = new PaintPanel3(this);
        buttonRow = new JPanel();
        openButton = new FlatButton();
        redoButton = new FlatButton();
        undoButton = new FlatButton();
        newButton = new FlatButton();
        printButton = new FlatButton();
        captionPanel = new JPanel();
        iconLabel = new JLabel();
        logoLabel = new JLabel();
        groupLabel = new JLabel();
        quickPanel = new JPanel();
        accessPanel = new JPanel();
        helpButton = new FlatButton();
        searchField = new JTextField();
        zoomPanel = new JPanel();
        minimizeButton = new FlatButton();
        maximizeButton = new FlatButton();
        saveButton = new FlatButton();
        ribbonBody = new JPanel();
        tabPanel = new RibbonPanel();
        northPanel = new JPanel();
        dragArea = new CanvasPanel(this);
        titleBar = new JPanel();
        titleLabel = new JLabel();
        bodyPanel = new JPanel();
        tabContent = new JPanel();
        emptyPanel = new JPanel();
        commandBar = new JPanel();
        exitButton = new FlatButton();
        landscapeRadio = new JRadioButton();
        portraitRadio = new JRadioButton();
        optionCheckBox = new JCheckBox();

        setBorder(BorderFactory.createCompoundBorder(new LineBorder(new Color(
                255, 255, 255), 1, true), new LineBorder(new Color(235, 237,
                240), 1, true)));
        setDoubleBuffered(false);
        setLayout(new BorderLayout());

        headerPanel.setDoubleBuffered(false);
        headerPanel.setPreferredSize(new Dimension(889, 45));
        headerPanel.setLayout(new BorderLayout());

        buttonRow.setDoubleBuffered(false);
        buttonRow.setMinimumSize(new Dimension(200, 33));
        buttonRow.setOpaque(false);
        buttonRow.setPreferredSize(new Dimension(200, 35));
        buttonRow.setLayout(new GridLayout(1, 0));

        openButton.setIcon(new ImageIcon(resources[42]));
        openButton.setBorder(null);
        openButton.setBorderPainted(false);
        openButton.setContentAreaFilled(false);
        openButton.setFocusable(false);
        openButton.setIconTextGap(0);
        openButton.setMargin(new Insets(0, 0, 0, 0));
        openButton.setPreferredSize(new Dimension(33, 33));
        openButton.setRolloverEnabled(false);
        openButton.addActionListener(new RibbonMenuActionForwarder(this));
        buttonRow.add(openButton);

        redoButton.setIcon(new ImageIcon(resources[32]));
        redoButton.setBorder(null);
        redoButton.setBorderPainted(false);
        redoButton.setContentAreaFilled(false);
        redoButton.setEnabled(false);
        redoButton.setFocusable(false);
        redoButton.setIconTextGap(0);
        redoButton.setMargin(new Insets(0, 0, 0, 0));
        redoButton.setRolloverEnabled(false);
        redoButton.addActionListener(new UrActionListener3(this));
        buttonRow.add(redoButton);

        undoButton.setIcon(new ImageIcon(resources[33]));
        undoButton.setBorder(null);
        undoButton.setBorderPainted(false);
        undoButton.setContentAreaFilled(false);
        undoButton.setFocusable(false);
        undoButton.setIconTextGap(0);
        undoButton.setMargin(new Insets(0, 0, 0, 0));
        undoButton.setRolloverEnabled(false);
        undoButton.addActionListener(new PopupActionForwarder(this));
        buttonRow.add(undoButton);

        newButton.setIcon(new ImageIcon(resources[44]));
        newButton.setBorder(null);
        newButton.setBorderPainted(false);
        newButton.setContentAreaFilled(false);
        newButton.setEnabled(false);
        newButton.setFocusable(false);
        newButton.setIconTextGap(0);
        newButton.setMargin(new Insets(0, 0, 0, 0));
        newButton.setRolloverEnabled(false);
        newButton.addActionListener(new UrActionHandler(this));
        buttonRow.add(newButton);

        printButton.setIcon(new ImageIcon(resources[37]));
        printButton.setBorder(null);
        printButton.setBorderPainted(false);
        printButton.setContentAreaFilled(false);
        printButton.setEnabled(false);
        printButton.setFocusable(false);
        printButton.setIconTextGap(0);
        printButton.setMargin(new Insets(0, 0, 0, 0));
        printButton.setRolloverEnabled(false);
        printButton.addActionListener(new RibbonPanel2Listener(this));
        buttonRow.add(printButton);

        headerPanel.add(buttonRow, resources[47]);

        captionPanel.setMaximumSize(new Dimension(2000, 2000));
        captionPanel.setMinimumSize(new Dimension(400, 36));
        captionPanel.setOpaque(false);
        captionPanel.setPreferredSize(new Dimension(400, 44));
        captionPanel.setLayout(new GridBagLayout());
        captionPanel.setLayout(layout);

        iconLabel.setFont(new Font(resources[4], Font.PLAIN, 14));
        iconLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        iconLabel.setIcon(new ImageIcon(resources[31]));
        iconLabel.setMaximumSize(new Dimension(1000, 44));
        iconLabel.setMinimumSize(new Dimension(0, 44));
        iconLabel.setPreferredSize(new Dimension(275, 44));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = 21;
        captionPanel.add(iconLabel,gridBagConstraints);

        logoLabel.setFont(new Font(resources[4], Font.PLAIN, 14));
        logoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        logoLabel.setIcon(new ImageIcon(resources[43]));
        logoLabel.setMaximumSize(new Dimension(50, 44));
        logoLabel.setMinimumSize(new Dimension(0, 44));
        logoLabel.setPreferredSize(new Dimension(50, 44));
        captionPanel.add(logoLabel, new GridBagConstraints());

        groupLabel.setFont(new Font(resources[4], Font.PLAIN, 14));
        groupLabel.setForeground(new Color(50, 112, 154));
        groupLabel.setHorizontalAlignment(SwingConstants.LEFT);
        groupLabel.setText(resources[30]);
        groupLabel.setMaximumSize(new Dimension(239, 44));
        groupLabel.setMinimumSize(new Dimension(0, 44));
        groupLabel.setPreferredSize(new Dimension(100, 44));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = 22;
        captionPanel.add(groupLabel, gridBagConstraints);

        headerPanel.add(captionPanel, resources[11]);

        quickPanel.setOpaque(false);
        quickPanel.setPreferredSize(new Dimension(250, 100));
        quickPanel.setLayout(new BorderLayout());

        accessPanel.setOpaque(false);
        accessPanel.setLayout(new AbsoluteLayout());

        helpButton.setForeground(new Color(59, 59, 59));
        helpButton.setIcon(new ImageIcon(resources[39]));
        helpButton.setBorder(null);
        helpButton.setBorderPainted(false);
        helpButton.setContentAreaFilled(false);
        helpButton.setFocusable(false);
        helpButton.setMargin(new Insets(0, 0, 0, 0));
        helpButton.addActionListener(new OwnerActionListener3(this));
        accessPanel.add(helpButton, new AbsoluteConstraints(0, 0, 40, 45));

        searchField.addActionListener(new SearchActionListener(this));
        accessPanel.add(searchField, new AbsoluteConstraints(40, 13, 130, 20));

        quickPanel.add(accessPanel, resources[11]);

        zoomPanel.setDoubleBuffered(false);
        zoomPanel.setOpaque(false);
        zoomPanel.setPreferredSize(new Dimension(75, 32));
        zoomPanel.setLayout(new GridLayout(1, 0));

        minimizeButton.setIcon(new ImageIcon(resources[29]));
        minimizeButton.setBorder(null);
        minimizeButton.setBorderPainted(false);
        minimizeButton.setContentAreaFilled(false);
        minimizeButton.setFocusable(false);
        minimizeButton.setIconTextGap(0);
        minimizeButton.setMargin(new Insets(0, 0, 0, 0));
        minimizeButton.setPreferredSize(new Dimension(10, 10));
        minimizeButton.setRolloverEnabled(false);
        minimizeButton.addActionListener(new ForwardingActionListener3(this));
        zoomPanel.add(minimizeButton);

        maximizeButton.setIcon(new ImageIcon(resources[40]));
        maximizeButton.setBorder(null);
        maximizeButton.setBorderPainted(false);
        maximizeButton.setContentAreaFilled(false);
        maximizeButton.setFocusable(false);
        maximizeButton.setIconTextGap(0);
        maximizeButton.setMargin(new Insets(0, 0, 0, 0));
        maximizeButton.setPreferredSize(new Dimension(10, 10));
        maximizeButton.setRolloverEnabled(false);
        maximizeButton.addActionListener(new DelegatingActionListener2(this));
        zoomPanel.add(maximizeButton);

        saveButton.setIcon(new ImageIcon(resources[46]));
        saveButton.setBorder(null);
        saveButton.setBorderPainted(false);
        saveButton.setContentAreaFilled(false);
        saveButton.setFocusable(false);
        saveButton.setIconTextGap(0);
        saveButton.setMargin(new Insets(0, 0, 0, 0));
        saveButton.setPreferredSize(new Dimension(10, 10));
        saveButton.setRolloverEnabled(false);
        saveButton.addActionListener(new RibbonExitForwarder(this));
        zoomPanel.add(saveButton);

        quickPanel.add(zoomPanel, resources[35]);

        headerPanel.add(quickPanel, resources[35]);

        add(headerPanel, resources[9]);

        ribbonBody.setBackground(new Color(255, 255, 255));
        ribbonBody.setDoubleBuffered(false);
        ribbonBody.setLayout(new BorderLayout());

        tabPanel.setLayout(new RibbonLayout());
        ribbonBody.add(tabPanel, resources[9]);

        northPanel.setAlignmentX(0.0F);
        northPanel.setAlignmentY(0.0F);
        northPanel.setLayout(new BorderLayout());

        dragArea.setOpaque(false);
        dragArea.setPreferredSize(new Dimension(774, 8));
        dragArea.setLayout(null);

        northPanel.add(dragArea, resources[9]);

        titleBar.setBackground(new Color(102, 102, 102));
        titleBar.setAlignmentX(0.0F);
        titleBar.setAlignmentY(0.0F);
        titleBar.setPreferredSize(new Dimension(24, 298));
        titleBar.setLayout(new BorderLayout());

        titleLabel.setForeground(new Color(255, 255, 255));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText(resources[34]);
        titleLabel.setAlignmentY(0.0F);
        titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        titleBar.add(titleLabel, resources[11]);

        northPanel.add(titleBar, resources[47]);

        bodyPanel.setLayout(new BorderLayout());

        tabContent.setLayout(new BorderLayout());

        GroupLayout emptyPanelLayout = new GroupLayout(emptyPanel);
        emptyPanel.setLayout(emptyPanelLayout);
        emptyPanelLayout.setHorizontalGroup(
            emptyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1536, Short.MAX_VALUE)
        );
        emptyPanelLayout.setVerticalGroup(
            emptyPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 237, Short.MAX_VALUE)
        );

        tabContent.add(emptyPanel, resources[11]);

        commandBar.setPreferredSize(new Dimension(1536, 40));
        commandBar.setLayout(new AbsoluteLayout());

        exitButton.setFont(new Font(resources[4], Font.PLAIN, 12));
        exitButton.setText(resources[38]);
        exitButton.setFocusPainted(false);
        exitButton.setPreferredSize(new Dimension(73, 22));
        exitButton.addActionListener(new ToggleActionListener2(this));
        commandBar.add(exitButton, new AbsoluteConstraints(10, 10, 110, -1));

        landscapeRadio.setFont(new Font(resources[4], Font.PLAIN, 12));
        landscapeRadio.setText(resources[41]);
        landscapeRadio.addActionListener(new UrActionListener2(this));
        commandBar.add(landscapeRadio, new AbsoluteConstraints(126, 8, -1, -1));

        portraitRadio.setFont(new Font(resources[4], Font.PLAIN, 12));
        portraitRadio.setText(resources[36]);
        portraitRadio.addActionListener(new TableActionListener(this));
        commandBar.add(portraitRadio, new AbsoluteConstraints(211, 8, 70, -1));

        optionCheckBox.setFont(new Font(resources[4], Font.PLAIN, 12));
        optionCheckBox.setText(resources[45]);
        optionCheckBox.addActionListener(new RibbonPanel2ActionBridge(this));
        commandBar.add(optionCheckBox, new AbsoluteConstraints(290, 8, -1, -1));

        tabContent.add(commandBar, resources[9]);

        bodyPanel.add(tabContent, resources[11]);

        northPanel.add(bodyPanel, resources[11]);

        ribbonBody.add(northPanel, resources[11]);

        add(ribbonBody, resources[11]);
    }

    private void exitApp(ActionEvent evt) {
        SPVFrame.clearPageSelection();
        if (SPVFrame.instance.isLoaded())
            SPVFrame.instance.saveWindowPosition();
        System.exit(0);
    }

    private void openFirstPopup(ActionEvent evt) {
        firstPopup.resizeToRecents();
        // show the popup just below the pressed button
        Point loc = ((JButton)evt.getSource()).getLocationOnScreen();
        loc.y += ((JButton)evt.getSource()).getHeight() - 3;
        ((RibbonItem)firstPopup.popup).showPopup(loc);
    }

    private void forwardToFirstToolbarAction(ActionEvent evt) {
        SPVFrame.getMenus().firstToolbarButton.getAction().actionPerformed(evt);
    }

    private void openSecondPopup(ActionEvent evt) {
        secondPopup.prepare();

        Point loc = ((JButton)evt.getSource()).getLocationOnScreen();
        loc.y += ((JButton)evt.getSource()).getHeight() - 3;
        ((RibbonItem)secondPopup.popup).showPopup(loc);
    }

    private void forwardToSecondToolbarAction(ActionEvent evt) {
        SPVFrame.getMenus().secondToolbarButton.getAction().actionPerformed(evt);
    }

    private void forwardToThirdToolbarAction(ActionEvent evt) {
       SPVFrame.getMenus().thirdToolbarButton.getAction().actionPerformed(evt);
    }

    private void onSearchAction(ActionEvent evt) {
        runSearch(evt);
    }

    private void toggleMaximize(ActionEvent evt) {
        int extState = JFrameRibbonTest.instance.getExtendedState();
        if ((extState & Frame.MAXIMIZED_VERT) != 0 &&
                (extState & Frame.MAXIMIZED_HORIZ) != 0) {
            // restore from maximized
            JFrameRibbonTest.instance.setExtendedState(Frame.NORMAL);
            maximizeButton.setToolTipText(resources[14]);
            if (LinkedPanel.count == 0)
                return;
        }
        JFrameRibbonTest.instance.setExtendedState(Frame.MAXIMIZED_HORIZ + Frame.MAXIMIZED_VERT);
        maximizeButton.setToolTipText(resources[17]);
    }

    private void runSearch(ActionEvent evt) {
        SPVFrame.getMenus().searchField.setText(searchField.getText());
        SPVFrame.getMenus().searchButton.getAction().actionPerformed(evt);
    }

    private void minimizeWindow(ActionEvent evt) {
        JFrameRibbonTest.instance.setExtendedState(Frame.ICONIFIED);
    }

    private void setLandscape(ActionEvent evt) {
        ProjectEventHub.getInstance().setOrientation(Orientation.LANDSCAPE, true);
    }

    private void setPortrait(ActionEvent evt) {
        ProjectEventHub.getInstance().setOrientation(Orientation.PORTRAIT, true);
    }

    private void toggleOption(ActionEvent evt) {
        ProjectEventHub.getInstance().setAutoCheck(optionCheckBox.isSelected());
    }

    private void printPages(ActionEvent evt) {
        Vector entries = ProjectEventHub.getInstance().getEntries();
        new SelectionDialog().open(entries);
    }

    // entry points used by the action listeners of this panel's controls
    static void accessOpenFirstPopup(ActionOwner32 owner, ActionEvent evt) {
        owner.openFirstPopup(evt);
    }

    static void accessForwardToFirstToolbarAction(ActionOwner32 owner, ActionEvent evt) {
        owner.forwardToFirstToolbarAction(evt);
    }

    static void accessOpenSecondPopup(ActionOwner32 owner, ActionEvent evt) {
        owner.openSecondPopup(evt);
    }

    static void accessForwardToSecondToolbarAction(ActionOwner32 owner, ActionEvent evt) {
        owner.forwardToSecondToolbarAction(evt);
    }

    static void accessForwardToThirdToolbarAction(ActionOwner32 owner, ActionEvent evt) {
        owner.forwardToThirdToolbarAction(evt);
    }

    static void accessOnSearchAction(ActionOwner32 owner, ActionEvent evt) {
        owner.onSearchAction(evt);
    }

    static void accessRunSearch(ActionOwner32 owner, ActionEvent evt) {
        owner.runSearch(evt);
    }

    static void accessMinimizeWindow(ActionOwner32 owner, ActionEvent evt) {
        owner.minimizeWindow(evt);
    }

    static void accessToggleMaximize(ActionOwner32 owner, ActionEvent evt) {
        owner.toggleMaximize(evt);
    }

    static void accessExitApp(ActionOwner32 owner, ActionEvent evt) {
        owner.exitApp(evt);
    }

    static void accessPrintPages(ActionOwner32 owner, ActionEvent evt) {
        owner.printPages(evt);
    }

    static void accessSetLandscape(ActionOwner32 owner, ActionEvent evt) {
        owner.setLandscape(evt);
    }

    static void accessSetPortrait(ActionOwner32 owner, ActionEvent evt) {
        owner.setPortrait(evt);
    }

    static void accessToggleOption(ActionOwner32 owner, ActionEvent evt) {
        owner.toggleOption(evt);
    }

    static {
        String[] encoded = {
                "<7`Web5fKe>$`M"/* print.portrait */, "8,d\\}%+l\u0017e-6bJ"/* timeline.tasks */, "8,d\\}%+l\u0017p91f"/* timeline.auto */, "<7`Web)hWu?&hIt"/* print.landscape */,
                "\u0018$aV|-"/* Tahoma */, ">,k[~\"k}Pab(lWd"/* ribbon.tip.menu */, ">,k[~\"k}Pab6lXc/-"/* ribbon.tip.search */, ">,k[~\"k}Pab'hZz"/* ribbon.tip.back */,
                ">,k[~\"k}Pab&eVb)"/* ribbon.tip.close */, "\u0002*{My"/* North */, ">,k[~\"k}Pab5{P\u007f8"/* ribbon.tip.print */, "\u000f gMt>"/* Center */,
                ">,k[~\"k}Pab5{P\u007f8"/* ribbon.tip.print */, ">,k[~\"k}Pab(fKt"/* ribbon.tip.more */, "\u0001$qP|%?l"/* Maximize */, "\u0001,gP|%?l"/* Minimize */,
                ">,k[~\"k}Pab#fKf-7m"/* ribbon.tip.forward */, "\u001e zM~> "/* Restore */, ">,k[~\"\u001az\\p>&a\u0017a\"\""/* ribbon_search.png */, ">,k[~\"\u001adP\u007f%(`Ctb5g^"/* ribbon_minimize.png */,
                ">,k[~\"\u001ad\\\u007f9kyWv"/* ribbon_menu.png */, ">,k[~\"\u001adVc)kyWv"/* ribbon_more.png */, ">,k[~\"\u001aeVv#kyWv"/* ribbon_logo.png */, ">,k[~\"\u001ayKx\"1'I\u007f+"/* ribbon_print.png */,
                ">,k[~\"\u001akXr'kyWv"/* ribbon_back.png */, ">,k[~\"\u001ajU~? 'I\u007f+"/* ribbon_close.png */, ">,k[~\"\u001a`Z~\"kyWv"/* ribbon_icon.png */, ">,k[~\"\u001aoVc;${]?<+n"/* ribbon_forward.png */,
                ">,k[~\"\u001adXi%(`Ctb5g^"/* ribbon_maximize.png */, ">,k[~\"\u001adP\u007f%(`Ctb5g^"/* ribbon_minimize.png */, "l"/*   */, ">,k[~\"\u001a`Z~\"kyWv"/* ribbon_icon.png */,
                ">,k[~\"\u001ayKx\"1'I\u007f+"/* ribbon_print.png */, ">,k[~\"\u001adVc)kyWv"/* ribbon_more.png */, "\u001c7fSt/1)ox)2lK"/* Project Viewer */, "\u0009$zM"/* East */,
                "\u001c*{Mc-,}"/* Portrait */, ">,k[~\"\u001aoVc;${]?<+n"/* ribbon_forward.png */, "\u0018$zRbbk'"/* Tasks... */, ">,k[~\"\u001az\\p>&a\u0017a\"\""/* ribbon_search.png */,
                ">,k[~\"\u001adXi%(`Ctb5g^"/* ribbon_maximize.png */, "\u0000$g]b/$y\\"/* Landscape */, ">,k[~\"\u001ad\\\u007f9kyWv"/* ribbon_menu.png */, ">,k[~\"\u001aeVv#kyWv"/* ribbon_logo.png */,
                ">,k[~\"\u001akXr'kyWv"/* ribbon_back.png */, "\r0}V|-1`Z"/* Automatic */, ">,k[~\"\u001ajU~? 'I\u007f+"/* ribbon_close.png */, "\u001b zM"/* West */
        };
        String[] tmp0 = new String[48];
        for (int n = 0; n < encoded.length; n++) {
            char[] c = encoded[n].toCharArray();
            int dx = 0;
            // each character is XOR-ed with a key cycling over five values
            do {
                c[dx] = (char)(c[dx] ^ (
                        dx % 5 == 0 ? 76
                        : dx % 5 == 1 ? 69
                        : dx % 5 == 2 ? 9
                        : dx % 5 == 3 ? 57
                        : 17 ));
                dx++;
            } while (dx < c.length);
            tmp0[n] = new String(c).intern();
        }
        resources = tmp0;
    }
}
