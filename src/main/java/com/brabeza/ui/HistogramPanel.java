package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;

public class HistogramPanel extends JPanel {

  private float initColors, offset;
  private int cursor, tickSpacing, scale, flag;
  private static boolean refreshing;
  ChartContext dataSource;
  TimePeriod model;
  TimelinePanel timeUtil;

  DrawCommandList painter = null;

  private HashMap dataMap;

  private Color textColor;
  private Color background;

  private Color barBorder;
  private Color barFill;

  private Color gridColor;
  private Color nowColor;
  private Color labelColor;
  private Color peakBorder;
  private Color peakFill;

  DateScale timeAxis;
  Date endDate;

  /**
   * HistogramPanel constructor
   */
  public HistogramPanel(ChartContext dataSource) {

    this.dataSource = dataSource;

    initColors = 0;
    timeAxis = null;
    model = null;
    offset = (float) 0;
    dataMap = null;
    timeUtil = null;
    cursor = 0;
    tickSpacing = 5;
    scale = 100;
    flag = 0;
    textColor = null;
    background = null;
    barBorder = null;
    barFill = null;
    gridColor = null;
    nowColor = null;
    labelColor = null;
    peakBorder = null;
    peakFill = null;
    endDate = null;

    model = dataSource.getTimePeriod();

    painter = new DrawCommandList();
  }

  /**
   * Initialize colors and private data members
   */
  public void initColors() {

    gridColor = new Color(195, 195, 195); // set color for grid lines
    textColor = new Color(0, 0, 0); // set color for labels
    background = new Color(255, 255, 255); // set background color
    barBorder = new Color(0, 0, 255); // set bar border color
    barFill = new Color(200, 200, 255); // set bar fill color
    nowColor = new Color(255, 0, 0);
    labelColor = new Color(120, 120, 120);
    peakBorder = new Color(255, 0, 0);
    peakFill = new Color(255, 200, 200);

    setDoubleBuffered(false);

    // initialize private and global data members
    model = dataSource.getTimePeriod();
    timeUtil = new TimelinePanel();
    dataMap = new HashMap();
  }

  @Override
  protected synchronized void paintComponent(Graphics graphics) {
    int mode = ChartContext.mode;
    // stores the end date of the displayed time period
    endDate = model.getEndDate();

    Graphics2D g = (Graphics2D) graphics;
    // set background color
    setBackground(background);
    super.paintComponent(g);

    // get the time scale of the current tab
    timeAxis = model.getSeries();

    g.getFont();

    // check to make sure timeAxis is not null
    if (timeAxis != null) {
      // rebuild the drawing commands
      if (refreshing) {

        SPVFrame.beginBusy();

        painter.clear();

        if (dataSource.getLabelCount() != 0) {
          loadSeries(dataSource.getDistance());
          if (mode != 0) {
            drawLabel("", 0);
            drawGrid(100);
          }
        } else {
          // set text label to an empty string
          drawLabel("", 0);
          // draw grid lines
          drawGrid(100);
        }
        drawNowLine();
        switch (model.periodType) {
          case 0:
            drawTicks(7);
            if (mode == 0)
              break;
          case 3:
            drawTicks(3);
            if (mode == 0)
              break;
          case 4:
            drawTicks(12);
            break;

          default:
        }
        refreshing = false;
        SPVFrame.endBusyQuietly();
      }
      // replay the recorded drawing commands
      painter.paintAll((Graphics2D) g);
    }
  }

  /**
   * Loads the entries of the page <i>startTab</i>
   * and draws a label and a bar for each date-value pair
   * in the table <i>dataMap</i>
   */
  public void loadSeries(int startTab) {
    int mode = ChartContext.mode;

    // load the entries of the page
    dataMap = dataSource.getEntries(startTab);
    // reset the bar scale
    scale = 100;
    setTickSpacing(scale);

    if (dataMap.size() != 0) {
      // computes the bar scale
      scale = dataSource.computeScale(dataMap);

      Iterator iter = dataMap.entrySet().iterator();
      setTickSpacing(scale);

      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry) iter.next();
        Date date = (Date) entry.getKey();
        // set the time of day of the timestamp from the timeline
        date.setHours(timeUtil.getHour());
        date.setSeconds(timeUtil.getSecond());
        date.setMinutes(timeUtil.getMinute());
        // get the position of the time stamp, snapped to the 40 unit column grid
        float timeAxisStart = (float) Math.round(timeAxis.toValue(date) / 40.0F)
                * 40.0F + 2;
        // draw datapoint value
        drawLabel(((Integer) entry.getValue()).toString(), timeAxisStart);
        // draw bar for current time stamp
        drawBar(((Integer) entry.getValue()), timeAxisStart);
        if (mode != 0)
          return;
      }
      if (mode != 0)
        drawLabel("", 0);
    } else {
      drawLabel("", 0);
    }
    drawGrid(scale);
  }

  /**
   * Draws the time axis and the label of a date-value pair
   */
  public void drawLabel(String label, float timeAxisStart) {
    int mode = ChartContext.mode;
    float start = 0, width, height;
    height = getHeight() - 13;
    width = timeAxis.toValue(endDate); // calculate the length of time axis

    painter.addFilledRect(true, start, height, width, height);
    painter.addFilledRect(true, start, height + 13 - 1, width,
            height + 13 - 1);
    painter.addLabel(true, strings[0], start - 60,
            getHeight() - 2);
    // draw a vertical line at the start of every column
    start = (float) 0;
    while (start <= width) {
      // select the color for the time line
      painter.addColor(true, textColor);
      // draw the time line
      painter.addFilledRect(true, start, height, start, getHeight());
      // advance to the next column
      start += 40.0F;
      if (mode != 0)
        return;
    }

    if (!label.equals("")) {
      // check the length of <i>label</i>
      if (label.length() > 4) {
        painter.addLabel(true, strings[1],
                timeAxisStart, getHeight() - 2);
      }
      if (label.length() <= 4 || mode != 0) {
        painter.addLabel(true, label + "",
                (float) timeAxisStart + (label + "").length() / 2, getHeight() - 2);
      }
      painter.addColor(true, textColor);
    }
  }

  /**
   * Sets the bar tick spacing of the chart. If the param <i>maxValue</i> is
   * greater then the numerical range of the chart grid then the tick spacing
   * is reset to reflect this.
   */
  public void setTickSpacing(int maxValue) {
    if (maxValue > 100) {
      tickSpacing = (int) Math.ceil((float) maxValue / dataSource.computeScale(maxValue));
      if (ChartContext.mode != 0)
        tickSpacing = 5;
    } else {
      tickSpacing = 5;
    }
  }

  /**
   * Draws bar for each data point.
   */
  public void drawBar(int dataValue, float timeAxisStart) {
    int start, maxY, position;
    float barWidth = 37.0F;
    start = 0;
    maxY = getHeight() - 13;
    position = start + maxY;
    int yMin;
    yMin = maxY - 2;
    int denom = dataSource.computeScale(scale);
    // check if data value is greater then the numerical range of the
    // histogram grid
    if (dataValue > 100) {
      int gridBase = (int) ((yMin / (int) tickSpacing) * (100.0 / (float) denom));
      painter.addLine(true, timeAxisStart, position - gridBase, barWidth, gridBase);
      // draw bar border
      painter.addColor(true, barBorder);
      painter.addRect(true, timeAxisStart, position - gridBase, barWidth, gridBase);
      // fill bar
      painter.addColor(true, barFill);

      int barHeight = (int) (yMin / (int) tickSpacing * (dataValue / denom)
              + (float) (yMin / (int) tickSpacing) / denom * (dataValue % denom));
      // draw bar with a values greater then scale max in a different color
      painter.addLine(true, timeAxisStart, position - barHeight, barWidth, barHeight - gridBase);
      // draw bar border
      painter.addColor(true, peakBorder);
      painter.addRect(true, timeAxisStart, position - barHeight, barWidth, barHeight - gridBase);
      // fill bar with lighter red to indicate peak
      painter.addColor(true, peakFill);
      if (ChartContext.mode == 0)
        return;
    }
    if (dataValue < 10) {
      dataValue = 10;
    }
    // if data value in the range of the histogram grid draw bars with height
    // proportional to scale max

    int barHeight = (int) (yMin / (int) tickSpacing * (dataValue / denom)
            + (float) (yMin / (int) tickSpacing) / denom * (dataValue % denom));
    // fill bar
    painter.addLine(true, timeAxisStart, position - barHeight, barWidth, barHeight);
    painter.addColor(true, barBorder);
    painter.addRect(true, timeAxisStart, position - barHeight, barWidth, barHeight);
    painter.addColor(true, barFill);
  }

  /**
   * Draws horizontal grid lines.
   */
  public void drawGrid(int maxValue) {
    int mode = ChartContext.mode;
    // distributes the scale max value to the smallest possible range
    if (maxValue > 100) {
      tickSpacing = (int) Math.ceil((float) maxValue / (dataSource.computeScale(maxValue)));

      if (mode != 0)
        tickSpacing = 5;
    } else {
      tickSpacing = 5;
    }

    // vertical offset of the grid
    int start = 0;
    // starting y coordinate
    int maxY = getHeight() - 13;
    int gridYBase = start + maxY; // set y base coordinate of the histogram grid
    int yMin = maxY - 2; // set top coordinate of the histogram grid

    // set the y coordinate of the upper horizontal grid line
    double topDiv = (100.0 / dataSource.computeScale(scale));
    int gridTop = (int) ((yMin / (int) tickSpacing) * topDiv);

    int y_i = 1;

    // draws the horizontal grid lines
    while (y_i <= tickSpacing) {
      int heightOfBar_i = ((yMin / (int) tickSpacing) * y_i);
      if (mode != 0)
        return;
      if (gridYBase - gridTop != gridYBase - heightOfBar_i)
        painter.addFilledRect(true, -5, gridYBase - heightOfBar_i, timeAxis.toValue(endDate), gridYBase - heightOfBar_i);
      // selects the color for the current grid line
      painter.addColor(true, gridColor);
      y_i++;
    }
    // highlight upper horizontal grid line
    painter.addFilledRect(true, -5, gridYBase - gridTop + 1, timeAxis.toValue(endDate), gridYBase - gridTop + 1);
    painter.addFilledRect(true, -5, gridYBase - gridTop, timeAxis.toValue(endDate), gridYBase - gridTop);
    // selects the color for the upper horizontal grid line
    painter.addColor(true, Color.BLACK);

  }

  /**
   * Repaints the component
   */
  public void refresh() {
    revalidate();
    repaint();
  }

  /**
   * Sets refreshing flag to <i>b</i>
   */
  public void setRefreshing(boolean b) {
    refreshing = b;
  }

  /**
   * Draws vertical time lines for the displayed timeline period.
   */
  void drawTicks(int timeUnit) {
    int mode = ChartContext.mode;
    int x = 0;
    int endTime = (int) timeAxis.toValue(endDate);
    int maxY = getHeight() - 13;
    while (x <= endTime) {
      painter.addFilledRect(true, x, 0, x, maxY);
      // select color for grid line
      painter.addColor(true, gridColor);
      x += (timeUnit * 40.0F);
      if (mode != 0)
        break;
    }
  }

  void drawNowLine() {

    Color c = background;
    painter.addColor(true, c);
    float nowUnits = timeAxis.toValue(new Date());
    int height = getHeight() - 13;
    painter.addFilledRect(true, nowUnits, 0, nowUnits, height);
    painter.addColor(true, nowColor);
  }

  /**
   * Returns the preferred size of the component.
   */
  @Override
  public Dimension getPreferredSize() {
    TimePeriod dim = model;
    Dimension d;
    DateScale axis = dim.getSeries();
    if (axis != null) {
      d = new Dimension();
      d.width = (int) axis.toValue(dim.getEndDate());
      d.height = getHeight();
      return d;
    }

    return super.getPreferredSize();
  }

  private static final String[] strings;

  static {
    // decode the XOR-obfuscated string table
    String[] encoded = { "["/* % */, "G/5;"/* 999+ */ };
    String[] s = new String[encoded.length];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      for (int k = 0; k < chars.length; k++) {
        int key;
        switch (k % 5) {
          case 0:
            key = 126;
            break;
          case 1:
            key = 22;
            break;
          case 2:
            key = 12;
            break;
          case 3:
            key = 16;
            break;
          default:
            key = 3;
            break;
        }
        chars[k] = (char) (chars[k] ^ key);
      }
      s[n] = new String(chars).intern();
    }
    strings = s;
    refreshing = true;
  }

}
