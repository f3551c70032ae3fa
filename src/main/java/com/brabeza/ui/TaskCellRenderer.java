package com.brabeza.ui;

import com.brabeza.Amount;
import com.brabeza.ColumnInfo2;
import com.brabeza.DurationUnit;
import com.brabeza.FilterInfo;
import com.brabeza.NumberFormatter;
import com.brabeza.Task;
import com.brabeza.TaskStyle;
import com.brabeza.spv.data.shadowData.Annotation;
import com.brabeza.spv.data.shadowData.AnnotationsUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TaskCellRenderer extends DefaultTableCellRenderer
{

  private Color defaultBackground;
  private Color selectedBackground;
  private Color defaultForeground;
  private Color inactiveForeground;
  private LookupTable taskModel = null;

  public static final ImageIcon defaultIcon;
  public static final ImageIcon activeIcon;
  public static final ImageIcon inactiveIcon;

  private static JLabel resourceIcon, predecessorIcon, noteIcon, linkIcon, constraintIcon;
  private static Font baseFont;
  private static LinkedList<Font> fontCache;
  private static StringBuffer textBuffer;

  private static final String[] stringTable;
  static {
    String[] strings = new String[22];
    String[] current = strings;
    int index = 0;
    String decoded = "\u001eH]zz="/* Dialog */;
    int length = -1;
    decodeLoop:
    while (true) {
      char[] chars = decoded.toCharArray();
      int length1 = chars.length;
      int i = 0;
      // each character is XOR-ed with a key chosen by its position
      do {
        int c = chars[i];
        switch(i%5) {
          case 0:chars[i] = (char)(c^90);break;
          case 1:chars[i] = (char)(c^33);break;
          case 2:chars[i] = (char)(c^60);break;
          case 3:chars[i] = (char)(c^22);break;
          default:chars[i] = (char)(c^21);
        }
        i++;
      } while (i < length1);
      decoded = new String(chars).intern();
      switch(length)
      {
        case 18:
          current[index] = decoded;
          current = strings;
          index = 20;
          decoded = ".@O};=HZ"/* task.gif */;
          length = 19;
          break;
        case 0:
          current[index] = decoded;
          current = strings;
          index = 2;
          decoded = ".NSza3Q\u0012uz4RHdt3OH"/* tooltip.constraint */;
          length = 1;
          break;
        case 6:
          current[index] = decoded;
          current = strings;
          index = 8;
          decoded = ".NSza3Q\u0012uz7QPsa?E"/* tooltip.completed */;
          length = 7;
          break;
        case 9:
          current[index] = decoded;
          current = strings;
          index = 11;
          decoded = ".NSza3Q\u0012uz4RHdt3OHRt.D"/* tooltip.constraintDate */;
          length = 10;
          break;
        case 16:
          current[index] = decoded;
          current = strings;
          index = 18;
          decoded = "4NHs;=HZ"/* note.gif */;
          length = 17;
          break;
        case 14:
          current[index] = decoded;
          current = strings;
          index = 16;
          decoded = "6HR};=HZ"/* link.gif */;
          length = 15;
          break;
        case 3:
          current[index] = decoded;
          current = strings;
          index = 5;
          decoded = "y\r\u001f5%t\u0011\u000c"/* #,##0.00 */;
          length = 4;
          break;
        case 1:
          current[index] = decoded;
          current = strings;
          index = 3;
          decoded = "t\u000f\u0012"/* ... */;
          length = 2;
          break;
        case 10:
          current[index] = decoded;
          current = strings;
          index = 12;
          decoded = ".NSza3Q\u0012~l*DNz|4J"/* tooltip.hyperlink */;
          length = 11;
          break;
        case 5:
          current[index] = decoded;
          current = strings;
          index = 7;
          decoded = "`\u0001"/* :  */;
          length = 6;
          break;
        case 7:
          current[index] = decoded;
          current = strings;
          index = 9;
          decoded = "\u001bSUwy"/* Arial */;
          length = 8;
          break;
        case 17:
          current[index] = decoded;
          current = strings;
          index = 19;
          decoded = "7HRcftFUp"/* minus.gif */;
          length = 18;
          break;
        case 13:
          current[index] = decoded;
          current = strings;
          index = 15;
          decoded = "*MIe;=HZ"/* plus.gif */;
          length = 14;
          break;
        case 4:
          current[index] = decoded;
          current = strings;
          index = 6;
          decoded = "\u001e@Hs"/* Date */;
          length = 5;
          break;
        case 19:
          current[index] = decoded;
          current = strings;
          index = 21;
          decoded = "9@Ps{>@N8r3G"/* calendar.gif */;
          length = 20;
          break;
        case 15:
          current[index] = decoded;
          current = strings;
          index = 17;
          decoded = "*HR8r3G"/* pin.gif */;
          length = 16;
          break;
        case 2:
          current[index] = decoded;
          current = strings;
          index = 4;
          decoded = ".NSza3Q\u0012w{4NHwa3NR"/* tooltip.annotation */;
          length = 3;
          break;
        case 12:
          current[index] = decoded;
          current = strings;
          index = 14;
          decoded = "9IYu~tFUp"/* check.gif */;
          length = 13;
          break;
        case 11:
          current[index] = decoded;
          current = strings;
          index = 13;
          decoded = "a\u0001"/* ;  */;
          length = 12;
          break;
        case 8:
          current[index] = decoded;
          current = strings;
          index = 10;
          decoded = ".NSza3Q\u0012xz.DO"/* tooltip.notes */;
          length = 9;
          break;
        case 20:
          current[index] = decoded;
          stringTable = strings;
          defaultIcon = new ImageIcon(AppPaths.getBaseDir() + stringTable[20]);
          activeIcon = new ImageIcon(AppPaths.getBaseDir() + stringTable[15]);
          inactiveIcon = new ImageIcon(AppPaths.getBaseDir() + stringTable[19]);
          resourceIcon = new JLabel(new ImageIcon(AppPaths.getBaseDir() + stringTable[14]));
          predecessorIcon = new JLabel(new ImageIcon(AppPaths.getBaseDir() + stringTable[21]));
          noteIcon = new JLabel(new ImageIcon(AppPaths.getBaseDir() + stringTable[18]));
          linkIcon = new JLabel(new ImageIcon(AppPaths.getBaseDir() + stringTable[16]));
          constraintIcon = new JLabel(new ImageIcon(AppPaths.getBaseDir() + stringTable[17]));
          baseFont = null;
          fontCache = new LinkedList<>();
          textBuffer = new StringBuffer();
          break decodeLoop;
        default:
          current[index] = decoded;
          current = strings;
          index = 1;
          decoded = ".NSza3Q\u0012uz4RHdt3OHBl*D"/* tooltip.constraintType */;
          length = 0;
      }
    }
  }

  public TaskCellRenderer(LookupTable taskModel)
  {
    this.taskModel = taskModel;
    this.defaultBackground = Color.WHITE;
    this.selectedBackground = new Color(220,220,255);
    this.defaultForeground = Color.BLACK;
    this.inactiveForeground = Color.GRAY;
    this.baseFont = new Font(AppPaths.getFont().getName(), Font.PLAIN, this.getFont().getSize());
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, 
      boolean hasFocus, int row, int column) {
    // a non-zero flag switches to the alternate branches below
    int flowFlag = RenderFlags.flag;

    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    if (row < 0 || column < 0) {
      setText("");
      return this;
    }

    setIcon(null);
    setToolTipText(null);
    textBuffer.setLength(0);
    // reset font to a default for this component
    setFont(baseFont);

    setForeground(defaultForeground);
    setBackground(defaultBackground);

    int modelRow = taskModel.getVisibleRow(row);
    int modelColumn = table.convertColumnIndexToModel(column);
    Task t = taskModel.getRow(modelRow);

    if (isSelected) {
      setBackground(this.selectedBackground);
    }
    if (!isSelected || flowFlag != 0) {
      Color back = taskModel.getColor(modelRow);
      if (back != null) {
        setBackground(back);
        if (flowFlag != 0) {
          setBackground(defaultBackground);
        }
      }
      else {
        setBackground(defaultBackground);
      }
    }

    if (t == null) {
      return this;
    }

    if (value == null) {
      value = "";
    }

    boolean expandable = taskModel.isRowExpandable(modelRow);
    boolean enabled = t.isEnabled();

    FilterInfo filter = SPVFrame.getCurrentPage().getFilterInfo();
    /* Apply the filter style if there is one */
    TaskStyle appliedFilter = null;
    if (null != filter) {
      appliedFilter = filter.getStyle(modelColumn, t.getId());
    }
    if (null != appliedFilter) {
      int styles = 0;
      if (appliedFilter.isBold() || taskModel.isRowExpandable(modelRow)) {
        styles |= Font.BOLD;
      }
      if (appliedFilter.isItalic()) {
        styles |= Font.ITALIC;
      }
      if (appliedFilter.isUnderlined()) {
      }
      String fontName = appliedFilter.getFontName();
      if (fontName != null && fontName.equals(stringTable[9])) {
        fontName = AppPaths.getFont().getName();
      }
      setFont(findFont(fontName, styles, appliedFilter.getFontSize()));
      Color fg = appliedFilter.getForeground();
      Color bg = appliedFilter.getBackground();
      if (isSelected) {
        bg = selectedBackground;
      }
      if (fg == null) {
        fg = defaultForeground;
      }
      if (bg == null) {
        bg = defaultBackground;
      }
      if (fg.equals(bg)) {
        if (fg.equals(Color.BLACK) || fg.equals(defaultForeground)) {
          bg = defaultBackground;
          if (flowFlag != 0) {
            fg = defaultForeground;
          }
        }
        else {
          fg = defaultForeground;
        }
      }
      setForeground(fg);
      setBackground(bg);
    }
    if (null == appliedFilter || flowFlag != 0) { /*examine task and apply settings */

      TaskStyle tf = expandable ? FilterInfo.SUMMARY_DEFAULT : FilterInfo.TASK_DEFAULT;
      if (null != filter) {
        styleChosen: {
          if (((Boolean)t.getValue(191)).booleanValue()) {
            tf = filter.getMarkedStyle();
            if (flowFlag == 0) {
              break styleChosen;
            }
          }
          if (expandable) {
            tf = filter.getSummaryStyle();
            if (flowFlag == 0) {
              break styleChosen;
            }
          }
          if (((Boolean)t.getValue(11)).booleanValue()) {
            tf = filter.getCriticalStyle();
            if (flowFlag == 0) {
              break styleChosen;
            }
          }
          if (((Boolean)t.getValue(189)).booleanValue()) {
            tf = filter.getAlternateStyle();
            if (flowFlag != 0) {
              tf = filter.getTaskStyle();
            }
          }
          else {
            tf = filter.getTaskStyle();
          }
        }
      }
      Font f = findFont(tf.getFontName(), styleFlags(tf.isItalic(), tf.isBold()), tf.getFontSize());
      if (!enabled) {
        // strike through disabled tasks
        Hashtable attributes = new Hashtable<>();
        attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        f = f.deriveFont(attributes);
      }
      setFont(f);
      if (tf.getForeground() != null) {
        setForeground(tf.getForeground());
      }
      if (tf.getForeground() != tf.getBackground() && !isSelected && tf.getBackground() != null) {
        setBackground(tf.getBackground());
      }
    }

    if (!enabled || t.isDimmed()) {
      setForeground(inactiveForeground);
    }

    setHorizontalAlignment(taskModel.getColumn(table.convertColumnIndexToModel(column)).getAlignment().getJLableAlign());

    if (t.isPlainText()) {
      return this;
    }

    switch (DataTypeOrdinalMap.enumOrdinalMap[ColumnInfo2.forColumn(modelColumn).getType().ordinal()]) {
      case 1:
        NumberFormat cf = SPVFrame.getDocument().getCurrencyFormat();
        try {
          Double d = (Double)value;
          if (null != d && !d.isNaN() && cf != null) {
            setText(cf.format(d.doubleValue()));
          }
        }
        catch(Exception ex) {
          //Eat and ignore
        }
        return this;
      case 2:
        if (modelColumn == 183) {
          Amount workAmount = (Amount)t.getValue(183);

          durationText: {
            if (workAmount.getSettings().getDurationUnit() == DurationUnit.DAYS) {
              double workHours = workAmount.getAmount();
              double workForDay = workAmount.getSettings().getMinutesPerDay() / 60.0;
              PeriodCalculator pc = new PeriodCalculator(workHours / workForDay, DurationUnit.DAYS);
              textBuffer.append(pc.getDisplayText());
              if (flowFlag == 0) {
                break durationText;
              }
            }
            if (value instanceof PeriodCalculator) {
              textBuffer.append(((PeriodCalculator)value).getDisplayText());
              if (flowFlag == 0) {
                break durationText;
              }
            }
            if (value instanceof String) {
              textBuffer.append((String)value);
            }
          }
          if (flowFlag == 0) {
            setText(textBuffer.toString());
            return this;
          }
        }
        if (value instanceof String) {
          textBuffer.append((String)value);
          if (flowFlag == 0) {
            setText(textBuffer.toString());
            return this;
          }
        }
        PeriodCalculator p = (PeriodCalculator)value;
        textBuffer.append(p.getDisplayText());
        if (modelColumn == 4 && t.getValue(61).equals(Boolean.TRUE)) {
          textBuffer.append("");
        }
        setText(textBuffer.toString());
        return this;
    }

    switch (modelColumn)
    {
      case 1:
        String subject = (String)this.taskModel.getCellValue(modelRow, modelColumn);
        if (subject == null) {
          subject = "";
          if (flowFlag != 0) {
            setToolTipText(subject.trim());
          }
        }
        else {
          setToolTipText(subject.trim());
        }
        if (expandable) {
          setIcon(this.taskModel.isRowVisible(modelRow) ? activeIcon : inactiveIcon);
          if (flowFlag != 0) {
            setIcon(defaultIcon);
          }
        }
        else {
          setIcon(defaultIcon);
        }
        Integer depth = 0;
        Integer i = (Integer)this.taskModel.getCellValue(modelRow, 8);
        if (null != i) {
          depth = i.intValue();
        }
        setBorder(BorderFactory.createEmptyBorder(0, (depth.intValue()*10), 0, 0));
        return this;
      case 6:
        String code = (String)this.taskModel.getCellValue(modelRow, modelColumn);
        if (code != null && code != "") {
          setToolTipText(code.trim());
        }
        return this;
      case 9:
        String outline = (String)this.taskModel.getCellValue(modelRow, modelColumn);
        setText(outline);
        return this;
      case 184:
        String extendData = (String)value;
        if (extendData != null && extendData.length() > 0) {
          setFont(AppPaths.getFont());
          setToolTipText(extendData.trim());
        }
        return this;
      case 139:
        String wbs = (String)this.taskModel.getCellValue(modelRow, modelColumn);
        setText(wbs);
        return this;
      case 185:
      case 186:
      case 187:
        setForeground(Color.BLUE);
        return this;
      case 190:
        // indicator icons with a combined tooltip
        boolean hasResources = false;
        Object status = t.getValue(5);
        if (status != null && status instanceof Integer) {
          if (((Integer)status).intValue() == 100) {
            hasResources = true;
          }
        }
        String predecessor = (String)this.taskModel.getCellValue(modelRow, 25);
        Date predecessorEnd = (Date)this.taskModel.getCellValue(modelRow, 24);

        String noteText = (String)this.taskModel.getCellValue(modelRow, 184);

        String resourceNames = (String)this.taskModel.getCellValue(modelRow, 185);
        if (null == resourceNames || (resourceNames.length() < 1)) {
          resourceNames = (String)this.taskModel.getCellValue(modelRow, 186);
        }
        Annotation annotation = AnnotationsUtils.getFirstAnnotation(t.getSourceTask().getUniqueID());

        if (!hasResources
            && ((null == predecessor) || (null == predecessorEnd))
            && (null == predecessorEnd)
            && ((null == noteText) || (noteText.length() <= 0))
            && ((null == resourceNames) || (resourceNames.length() <= 0))
            && (t.getConstraintFlag() != Boolean.TRUE)
            && (null == annotation)) {
          // nothing to show
          return this;
        }

        /* Just display something */
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.setBackground(this.getBackground());
        StringBuffer sb = new StringBuffer();

        if (hasResources) {
          panel.add(resourceIcon);
          String s = "";
          Object o = this.taskModel.getCellValue(modelRow, 3);
          if (o instanceof Date) {
            s = DateFormats.formatWithLocalePattern((Date)o);
          }
          sb.append(Messages.getLocalized(stringTable[8]))
          .append(" ")
          .append(s).append("");
        }

        if ((null != predecessor) && (null != predecessorEnd)) {
          panel.add(predecessorIcon);
          appendLine(sb, Messages.getLocalized(stringTable[1]) + " " + "" + predecessor + "" + " " + Messages.getLocalized(stringTable[11]) + " " + DateFormats.formatWithLocalePattern(predecessorEnd) + "");
        }

        if ((null != noteText) && (noteText.length() > 0)) {
          panel.add(noteIcon);

          StringBuffer note = new StringBuffer(noteText.substring(0, Math.min(noteText.length(), 200)));
          if (note.length() == 200) {
            note.append(stringTable[3]);
          }
          int ch = note.indexOf("\n");
          if (ch > -1) {
            note.deleteCharAt(ch);
          }
          note.insert(0, Messages.getLocalized(stringTable[10]) + stringTable[7] + "");
          note.append("");
          appendLine(sb, note.toString());

        }
        if ((null != resourceNames) && (resourceNames.length() > 0)) {
          panel.add(linkIcon);

          appendLine(sb, Messages.getLocalized(stringTable[12]) + stringTable[7] + resourceNames);

        }
        if (t.getConstraintFlag() == Boolean.TRUE) {
          panel.add(constraintIcon);
          appendLine(sb, Messages.getLocalized(stringTable[2]) + " " + "" + t.getConstraintText() + "");
        }
        if  (null != annotation) {
          appendLine(sb, Messages.getLocalized(stringTable[4])+ stringTable[7] + 
              ((annotation.getText() != null)? annotation.getText() : ""));
          panel.add(new JLabel(AnnotationDialog.getIcon(annotation.getTitle())));
        }

        panel.setToolTipText(sb.toString());
        panel.setBorder(BorderFactory.createEmptyBorder());
        return panel;
      case 98:
      case 100:
      case 102:
      case 104:
      case 106:
      case 108:
      case 110:
      case 112:
      case 114:
      case 116:
      case 99:
      case 101:
      case 103:
      case 105:
      case 107:
      case 109:
      case 111:
      case 113:
      case 115:
      case 117:
        try {
          Double d = (Double)value;
          if (null != d && !d.isNaN()) {
            setText((new NumberFormatter(stringTable[5], '.', ',')).format(d));
          }
        }
        catch (Exception ex) {
          setText(value.toString());
        }
        return this;
      default:
        String kls = null;
        if (value != null && value.getClass() != null) {
          kls = value.getClass().getName();
        }
        if (kls != null && kls.endsWith(stringTable[6])) {
          setText( DateFormats.formatWithLocalePattern((Date)value));
        }
    }

    return this;

  }

  private void appendLine(StringBuffer buffer, String string) {
    if (buffer.length() > 0){
      buffer.append(stringTable[13]);
    }
    buffer.append(string.trim());
  }

  /** Returns a cached font, creating and caching it when not found. */
  private Font findFont(String fontName, int styles, int fontSize) {
    int flowFlag = RenderFlags.flag;
    // the table uses a size 3 points larger
    fontSize += 3;
    Font newFont;
    if (fontName.equals(stringTable[0])) {
      if (JFrameRibbonTest.baseFont != null) {
        fontName = JFrameRibbonTest.baseFont.getName();
      }
    }
    Iterator fci = fontCache.iterator();
    while (fci.hasNext()) {
      newFont = (Font)fci.next();
      if (flowFlag != 0) {
        fontCache.add(newFont);
        return newFont;
      }
      if (newFont.getName().equals(fontName) 
          && newFont.getStyle() == styles 
          && newFont.getSize() == fontSize) {
        return newFont; 
      }
    }
    newFont = new Font(fontName, styles, fontSize);
    fontCache.add(newFont);
    return newFont;
  }

  private int styleFlags(boolean isItalic, boolean isBold) {
    int styles = 0;
    if (isItalic) {
      styles |= Font.ITALIC;
    }
    if (isBold) {
      styles |= Font.BOLD;
    }
    return styles;
  }
}
