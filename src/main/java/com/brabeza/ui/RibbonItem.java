package com.brabeza.ui;

import com.sun.awt.AWTUtilities;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

public class RibbonItem extends LinkedPanel {

    private JLabel iconLabel;
    private JPanel contentPanel;
    private JPanel secondSection;
    private JPanel topSection;
    private JPanel thirdSection;
    private JPanel bottomSection;
    private JPanel bottomInner;
    private JPanel popupPanel;
    private JSeparator jSeparator;
    private JLabel titleLabel;
    boolean mouseOver;
    static JWindow popupWindow;
    static RibbonItem ownerPopupInstance;
    static RibbonItem activeButton;
    private static final String[] strings;

    private void loadTitleIcon() {
        Icon titleIcon = new ImageIcon(AppPaths.getBaseDir() + strings[0]);
        titleLabel.setIcon(titleIcon);

    }

    public RibbonItem() {
        buildUI();
        loadTitleIcon();
        mouseOver = false;
        popupWindow = null;
        ownerPopupInstance = null;
        activeButton = null;
        JFrameRibbonTest.applyFont(this);
        if (AppPaths.isMac()) {
            Dimension windowSize = getPreferredSize();
            setPreferredSize(new Dimension(windowSize.width + 10, windowSize.height));
            if (LinkedPanel.count == 0) {
                return;
            }
        }
        if (!Messages.isDefaultLocale()) {
            Dimension windowSize = getPreferredSize();
            setPreferredSize(new Dimension(windowSize.width + 10, windowSize.height));
        }

        
    }

    public RibbonItem(Icon titleIcon, String titleText) {
        buildUI();
        titleLabel.setIcon(titleIcon);
        titleLabel.setText(titleText);
        mouseOver = false;
        popupWindow = null;
        ownerPopupInstance = null;
        activeButton = null;
        JFrameRibbonTest.applyFont(this);
            if (AppPaths.isMac()){
                Dimension windowSize = getPreferredSize();
                setPreferredSize(new Dimension(windowSize.width + 10, windowSize.height));
                if (LinkedPanel.count == 0){
                    return;
                }
            }
            if (!Messages.isDefaultLocale()){
                Dimension windowSize = getPreferredSize();
                setPreferredSize(new Dimension(windowSize.width + 10, windowSize.height));
            }
        
    }

    public void setSections(JPanel top, JPanel second, JPanel bottom, JPanel third) {
        topSection = top;
        secondSection = second;
        thirdSection = third;
        bottomSection = bottom;
    }

    public void showPopup(Point location) {
        JWindow newPopupWindow;
        if ((popupWindow != null) && popupWindow.isVisible()) {
            Timer timer = new Timer();
            timer.schedule(new FadeTask(popupWindow), /*delay*/0, /*period*/5);
            if (this == ownerPopupInstance) {
                return;
            }
        }
        popupWindow = null;

        LinkedPanel ribbonGroup = createPopupGroup();
        ribbonGroup.setPopupMode(true);
        newPopupWindow = new JWindow(JFrameRibbonTest.instance);
        newPopupWindow.setFocusable(true);
        popupPanel.removeAll();
        popupPanel.add(ribbonGroup, strings[4]);
        if (topSection != null)
            popupPanel.add(topSection, strings[2]);

        if (secondSection != null)
            popupPanel.add(secondSection, strings[1]);

        if (thirdSection != null)
            popupPanel.add(thirdSection, strings[5]);

        if (bottomSection != null) {
            popupPanel.add(bottomSection, strings[3]);
        }
        newPopupWindow.setContentPane(popupPanel);
        newPopupWindow.pack();
        newPopupWindow.setLocation(location.x, location.y + getBounds().height + 1);
        FocusLostCloser localFocusLostCloser = new FocusLostCloser(this, newPopupWindow);
        ribbonGroup.setFocusListener(localFocusLostCloser);
        newPopupWindow.addFocusListener(localFocusLostCloser);
        popupWindow = newPopupWindow;
        ownerPopupInstance = this;
        try {
            AWTUtilities.setWindowOpacity(newPopupWindow, 0.999F);
        } catch (Exception e) {
        }

        newPopupWindow.setVisible(true);
    }

    public void paintHover(Graphics graphics) {
        if (!mouseOver) {
            super.paintComponent(graphics);
            return;
        }
        graphics.getClipBounds();
        Rectangle bounds = contentPanel.getBounds();
        int width = bounds.width;
        int height = bounds.height;
        Graphics2D g2d = (Graphics2D) graphics;
        Paint oldPaint = g2d.getPaint();
        Object startColor = Color.WHITE;
        Object endColor = new Color(226, 229, 233);
        g2d.setPaint(new GradientPaint(0.0F, 0.0F, (Color) startColor, 0.0F, height / 2, (Color) endColor));
        g2d.fillRect(0, 0, width, height);
        g2d.setPaint(oldPaint);
    }

    public void paintFrame(Graphics graphics) {
        super.paintComponent(graphics);
        graphics.getClipBounds();
        Rectangle bounds = popupPanel.getBounds();
        int width = bounds.width;
        int height = bounds.height;
        Graphics2D g2d = (Graphics2D) graphics;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setPaint(Color.BLACK);
        float f = 2.0F;
        Object oldStroke = g2d.getStroke();
        g2d.setStroke(new BasicStroke(4.0F, 2, BasicStroke.JOIN_ROUND));
        Path2D.Float path = new Path2D.Float();
        path.moveTo(f + 1.0F, height - 2 - 1.0F);
        path.lineTo(f + 1.0F, f + 0.0F);
        path.lineTo(width - f - 2.0F, f + 0.0F);
        path.lineTo(width - f - 2.0F, height - 2 - 1.0F);
        path.closePath();
        g2d.draw(path);
        g2d.setPaint(Color.WHITE);
        path.reset();
        path.moveTo(f + 1.0F, height - 2 - 1.0F);
        path.lineTo(f + 1.0F, f + 0.0F);
        path.lineTo(width - f - 2.0F, f + 0.0F);
        path.lineTo(width - f - 2.0F, height - 2 - 1.0F);
        path.closePath();
        g2d.draw(path);
        Object startColor = Color.WHITE;
        Object endColor = new Color(234, 237, 241);
        g2d.setPaint(new GradientPaint(0.0F, 0.0F, (Color) startColor, 0.0F, height - 1, (Color) endColor));
        Rectangle2D.Double rect = new Rectangle2D.Double(f + 2.5F, f + 2.0F, width - 2 * f - 5.0D, height - 3.0F - 4.0D);
        g2d.fill(rect);
        g2d.setStroke((Stroke) oldStroke);
    }

    private void buildUI() {

        popupPanel = new PaintPanel(this);
        topSection = new JPanel();
        secondSection = new JPanel();
        thirdSection = new JPanel();
        bottomSection = new JPanel();
        bottomInner = new JPanel();
        contentPanel = new HoverPaintPanel(this);
        titleLabel = new JLabel();
        iconLabel = new JLabel();
        jSeparator = new JSeparator();
        popupPanel.setBackground(new Color(255, 255, 255));
        popupPanel.setLayout(new BorderLayout());
        topSection.setMinimumSize(new Dimension(10, 20));
        topSection.setOpaque(false);
        popupPanel.add(topSection, strings[2]);
        secondSection.setMinimumSize(new Dimension(10, 20));
        secondSection.setOpaque(false);
        popupPanel.add(secondSection, strings[1]);
        thirdSection.setMinimumSize(new Dimension(10, 20));
        thirdSection.setOpaque(false);
        thirdSection.setRequestFocusEnabled(false);
        popupPanel.add(thirdSection, strings[5]);
        bottomSection.setMinimumSize(new Dimension(10, 20));
        bottomSection.setOpaque(false);
        bottomInner.setMinimumSize(new Dimension(10, 20));
        bottomInner.setOpaque(false);
        bottomSection.add(bottomInner);
        popupPanel.add(bottomSection, strings[3]);
        setBorder(BorderFactory.createEmptyBorder(2, 1, 1, 1));
        setOpaque(false);
        setPreferredSize(new Dimension(51, 84));
        addMouseListener(new RibbonMouseListener(this));
        setLayout(new BorderLayout());
        contentPanel.setOpaque(false);
        contentPanel.setLayout(new BorderLayout());
        titleLabel.setFont(new Font(strings[7], 1, 14));
        titleLabel.setForeground(new Color(102, 109, 124));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setIcon(new ImageIcon(strings[9]));
        titleLabel.setText(strings[8]);
        titleLabel.setHorizontalTextPosition(0);
        titleLabel.setVerticalTextPosition(3);
        contentPanel.add(titleLabel, strings[2]);
        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        iconLabel.setIcon(new ImageIcon(AppPaths.getDataDir() + strings[6]));
        iconLabel.setVerticalAlignment(SwingConstants.TOP);
        contentPanel.add(iconLabel, strings[4]);
        add(contentPanel, strings[4]);
        jSeparator.setOrientation(SwingConstants.VERTICAL);
        add(jSeparator, strings[3]);
    }

    private void onMouseEntered(MouseEvent event) {
        mouseOver = true;
        activeButton = this;
        repaint();
    }

    private void onMouseExited(MouseEvent event) {
        mouseOver = false;
        activeButton = null;
        getParent().repaint();

    }

    private void onMousePressed(MouseEvent mouseEvent) {
        Point screenLocation = getLocationOnScreen();
        showPopup(screenLocation);
    }

    static void forwardEntered(RibbonItem item, MouseEvent event) {
        item.onMouseEntered(event);
    }

    static void forwardExited(RibbonItem item, MouseEvent event) {
        item.onMouseExited(event);
    }

    static void forwardPressed(RibbonItem item, MouseEvent event) {
        item.onMousePressed(event);
    }
    
    
    
    static {
        String[] encoded = {"\u0008K1'p\u0014}:1z\u0017\u000c#+x"/* ribbon_item.png */, ")M&1w"/* South */, "4M!1w"/* North */, "?C 1"/* East */, "9G=1z\u0008"/* Center */, "-G 1"/* West */, "\u0008K1'p\u0014}7*h\u0014\u000c#+x"/* ribbon_down.png */, ".C;*r\u001b"/* Tahoma */, "7G=0"/* Menu */, "\u0008K1'p\u0014}:1z\u0017\u000c#+x"/* ribbon_item.png */};
        String[] decoded = new String[10];
        for (int index = 0; index < encoded.length; index++) {
            // each entry is XOR-decoded with a five-value rotating key
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            do {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 122;
                        break;
                    case 1:
                        key = 34;
                        break;
                    case 2:
                        key = 83;
                        break;
                    case 3:
                        key = 69;
                        break;
                    default:
                        key = 31;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
                position++;
            } while (position < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
