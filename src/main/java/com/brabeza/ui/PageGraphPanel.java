package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Date;

import javax.swing.JPanel;

/**
 * Panel that draws a label box with its legend and a value scale. The drawing is recorded as commands and
 * replayed on every paint.
 */
public class PageGraphPanel extends JPanel {

  private final int titleHeight = 40;
  private final int smallGap = 10;
  private final int boxInset = smallGap;
  private final int minLabelSpace = 110;
  private final int wideLabelWidth = 130;
  private final int tickSize = 5;
  private final int labelOffset = smallGap;
  private final int axisY = 250;
  private final int axisOffset = smallGap;
  private final int labelMargin = 25;

  private static int drawWidth = 0;
  private static int scrollOffset = 0;
  private static boolean needsRedraw = true;

  private ChartContext model = null;
  private TimePeriod summary = null;
  Date date = null;

  DateScale page = null;

  DrawCommandList painter = null;

  private Font boldFont = null;
  private Font plainFont = null;
  private Font smallFont = null;
  private Color textColor = null;
  private Color backgroundColor = null;
  private Color accentColor = null;
  private Color highlightColor = null;
  private Color alertColor = null;
  private Color lightAlertColor = null;

  boolean boldLabel = true;
  String currentLabel = "";

  public PageGraphPanel(ChartContext model) {

    this.model = model;
    this.summary = model.getTimePeriod();
    this.painter = new DrawCommandList();
  }

  public void initStyles() {
    this.textColor = new Color(0, 0, 0);
    this.backgroundColor = new Color(255, 255, 255);
    this.accentColor = new Color(0, 0, 255);
    this.highlightColor = new Color(200, 200, 255);
    this.alertColor = new Color(255, 0, 0);
    this.lightAlertColor = new Color(255, 200, 200);

    this.boldFont = new Font(AppPaths.getFont().getName(), Font.BOLD, 12);
    this.plainFont = new Font(AppPaths.getFont().getName(), Font.PLAIN, 12);
    this.smallFont = new Font(AppPaths.getFont().getName(), Font.PLAIN, 11);

    setDoubleBuffered(false);
  }

  public void refreshLayout() {
    this.revalidate();
    this.repaint();
  }

  public void setRedrawNeeded(boolean redraw) {
    PageGraphPanel.needsRedraw = redraw;
  }

  public int getScrollOffset() {
    return scrollOffset;
  }

  @Override
  synchronized protected void paintComponent(final Graphics g) {
    final Graphics2D g2 = (Graphics2D) g;
    drawWidth = model.getDrawWidth();
    setBackground(backgroundColor);
    super.paintComponent(g2);

    date = summary.getEndDate();
    page = summary.getSeries();

    if (page == null) {
      return;
    }

    if (PageGraphPanel.needsRedraw) {

      SPVFrame.beginBusy();

      //update drawing commands
      painter.clear();

      if (model.getLabelCount() != 0) {
        drawLabel(g, model.getDistance());

        if (ChartContext.mode != 0) {
          drawScale(100);
        }
      } else {
        drawScale(100);
      }

      PageGraphPanel.needsRedraw = false;

      SPVFrame.endBusyQuietly();
    }

    painter.paintAll(g2);
  }

  public String getCurrentLabel() {
    return currentLabel;
  }

  public boolean isBoldLabel() {
    return boldLabel;
  }

  private void drawLabel(Graphics g, int distance) {
    int panelSize = model.getDrawWidth();
    String label = model.getLabel(distance);
    currentLabel = label;
    int valueSize = model.getValueSize(distance);
    drawScale(valueSize);

    int drawLabelWidth = panelSize - 60;
    Font labelFont;
    //labels with a value size above 100 are drawn with the bold font
    if (valueSize > 100) {
      labelFont = boldFont;
      this.boldLabel = true;
      //a set view mode keeps labels unbold
      if (ChartContext.mode != 0) {
        labelFont = plainFont;
        boldLabel = false;
      }
    } else {
      labelFont = plainFont;
      boldLabel = false;
    }

    int labelWidth = (int) getFontMetrics(labelFont).getStringBounds(label, g).getWidth();

    if (drawLabelWidth >= wideLabelWidth) {
      drawBoxedLabel(g, label, labelWidth, drawLabelWidth, wideLabelWidth, labelFont, labelMargin);
      return;
    }

    if (drawLabelWidth >= minLabelSpace && drawLabelWidth < wideLabelWidth) {
      drawBoxedLabel(g, label, labelWidth, drawLabelWidth, minLabelSpace, labelFont, labelOffset);
      return;
    }

    if (drawLabelWidth < minLabelSpace) {
      int minDrawWidth = (tickSize + labelOffset + labelWidth + tickSize) + tickSize;
      if (drawLabelWidth > minDrawWidth) {
        this.painter.addLabel(true, label, boxInset + tickSize + labelOffset, axisY + 40);
        if (labelFont == boldFont) {
          this.painter.addFont(true, labelFont);
          this.painter.addColor(true, Color.RED);
        }
        drawBox(boxInset, axisY + 20, minDrawWidth, labelMargin + tickSize);
      }
    }
  }

  private void drawBoxedLabel(Graphics g, String label, int labelWidth, int drawLabelWidth, int labelWidth2, Font labelFont, int labelY) {
    int labelX = boxInset + drawLabelWidth / 2;
    int boxWidth = labelOffset + labelWidth + tickSize;
    if (boxWidth <= labelWidth2) {
      boxWidth = labelWidth2;
    }

    int itemLeft = labelX - boxWidth / 2;
    if (itemLeft < boxInset) {
      itemLeft = boxInset;
      boxWidth = drawLabelWidth - boxInset;
    }

    int legendDs = itemLeft + labelOffset;
    String fittedLabel = fitText(g, label, boxWidth - 3 * tickSize, labelFont);
    this.painter.addLabel(true, fittedLabel, legendDs, axisY + 20);
    this.painter.addFont(true, labelFont);
    if (labelFont == boldFont) {
      this.painter.addFont(true, labelFont);
      this.painter.addColor(true, Color.RED);
    }

    drawBox(itemLeft, axisY, boxWidth, 70);
    drawLegend(legendDs, axisY, labelY);
  }

  private void drawBox(int left, int bottom, int width, int height) {
    this.painter.addLine(true, left, bottom, width, height);//top
    this.painter.addRect(true, left + tickSize, bottom + height, width, tickSize);//bottom
    this.painter.addRect(true, left + width, bottom + tickSize, tickSize, height);//right
  }

  private void drawLegend(int left, int bottom, int labelY) {
    int legendDs = left;
    this.painter.addLabel(true, PageGraphPanel.strings[1], legendDs, bottom + 40);
    this.painter.addLabel(true, PageGraphPanel.strings[2], legendDs, bottom + 60);

    this.painter.addFont(true, smallFont);

    this.painter.addColor(false, lightAlertColor);
    this.painter.addRect(false, legendDs + labelOffset * 8, bottom + 30, labelY, 15);

    this.painter.addColor(false, alertColor);
    this.painter.addLine(false, legendDs + labelOffset * 8, bottom + 30, labelY, 15);

    this.painter.addColor(false, highlightColor);
    this.painter.addRect(false, legendDs + labelOffset * 8, bottom + 50, labelY, 15);

    this.painter.addColor(false, accentColor);
    this.painter.addLine(false, legendDs + labelOffset * 8, bottom + 50, labelY, 15);
  }

  private String fitText(Graphics g, String s, int textSize, Font textFont) {
    final boolean isSmall = ChartContext.mode != 0;

    String text = s;
    //if text width more then allocated space then cut part of the text
    if ((int) getFontMetrics(textFont).getStringBounds(text, g).getWidth() > textSize) {

      for (int i = s.length(); i >= 0; i--) {

        int currentTextSize = (int) getFontMetrics(textFont).getStringBounds(s, 0, i, g).getWidth();

        if (currentTextSize < textSize) {
          text = s.substring(0, i - 1);
          i = -1;
        }

        if (isSmall) {
          break;
        }
      }
    }

    return text;
  }

  private void drawScale(int size) {
    final boolean isSmall = ChartContext.mode != 0;
    int scaleSize = (size == 0 ? 100 : size);
    int step = model.computeScale(scaleSize);
    int values = (int) Math.ceil((float) scaleSize / step);
    values = (scaleSize <= 100 ? 5 : values);
    int scaleStep = step;
    int top = 30;
    int bottom = getHeight() - 30;
    bottom -= 30;

    drawWidth += getScrollOffset();

    int delta = (getHeight() - 30 - 30) / values;
    for (int i = 1; i <= values; i++) {
      float y = i * delta - 2;
      String text = scaleStep + "";
      int scaleWidth = 30 + text.length() * 2;
      if (isSmall) {
        return;
      }
      if (text.length() > 4) {
        scaleWidth = 30 + text.length() * 3;
      } else if (text.length() == 3) {
        scaleWidth = 25 + text.length() * 2;
      }
      this.painter.addLabel(false, text, drawWidth - scaleWidth, bottom + top - y + tickSize);
      this.painter.addFilledRect(false, drawWidth - 8, bottom + top - y, drawWidth, bottom + top - y);
      this.painter.addColor(false, textColor);
      scaleStep += step;
    }

    this.painter.addLabel(true, PageGraphPanel.strings[0], drawWidth - 60, getHeight() - 22);
    this.painter.addFont(true, smallFont);
    this.painter.addColor(true, textColor);
  }

  @Override
  public Dimension getPreferredSize() {
    DateScale scale = summary.getSeries();
    if (scale != null) {
      int w = (int) scale.toValue(summary.getEndDate());
      int h = getHeight();
      return new Dimension(w, h);
    }

    return super.getPreferredSize();
  }

  private static final String[] strings;

  static {
    String[] encoded = { "\\"/* % */, "6\u0009\u007fY:HO*\u000e"/* Over 100% */, "8\u0013vDy\u0018\u000b\u007fO"/* Allocated */ };
    String[] decoded = new String[encoded.length];
    for (int entry = 0; entry < encoded.length; entry++) {
      char[] chars = encoded[entry].toCharArray();
      int index = 0;
      // every character is XORed with a mask repeating every five positions
      do {
        int mask;
        switch (index % 5) {
          case 0:
            mask = 121;
            break;
          case 1:
            mask = 127;
            break;
          case 2:
            mask = 26;
            break;
          case 3:
            mask = 43;
            break;
          default:
            mask = 26;
            break;
        }
        chars[index] = (char) (chars[index] ^ mask);
        index++;
      } while (index < chars.length);
      decoded[entry] = new String(chars).intern();
    }
    strings = decoded;
  }
}
