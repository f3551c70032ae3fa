package com.brabeza.ui;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimePeriod {
  public float baseValue = 40.0f;
  private Date startDate = null;
  private Date endDate = null;
  DateScale series = null;
  int periodType;

  public TimePeriod (int pt) {
    periodType = pt;
  }

  public void updateRange()
  {
    int flag = ChartContext.mode;
    startDate = Clock.getStart();
    endDate = Clock.getEnd();

    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime (startDate);
    float scale = scaleFor(cal);
    switch (periodType)
    {
    case 0:
      cal.add(Calendar.DAY_OF_YEAR, -1 * (cal.get(Calendar.DAY_OF_WEEK) - 1));
      startDate = cal.getTime();
      cal.setTime (endDate);
      cal.set(Calendar.HOUR_OF_DAY, 23);
      cal.set(Calendar.MINUTE, 59);
      cal.set(Calendar.SECOND, 59);
      cal.add(Calendar.DAY_OF_YEAR, 7 - cal.get(Calendar.DAY_OF_WEEK));
      cal.add(Calendar.YEAR, 1);
      endDate = cal.getTime();
      if (flag == 0) break;
    case 1:
    case 2:
      CalendarUtil.truncate(cal, true);
      startDate = cal.getTime();
      cal.setTime (endDate);
      cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
      CalendarUtil.truncate(cal, true);
      cal.add(Calendar.YEAR, 1);
      endDate = cal.getTime();
      if (flag == 0) break;
    case 3:
      cal.set(Calendar.MONTH, 3 * CalendarUtil.quarterOf(cal.get(Calendar.MONTH)) - 3);
      cal.add(Calendar.MONTH, -3);
      CalendarUtil.truncate(cal, true);
      startDate = cal.getTime();
      cal.setTime (endDate);
      cal.set(Calendar.MONTH, 3 * CalendarUtil.quarterOf(cal.get(Calendar.MONTH)));
      CalendarUtil.truncate(cal, true);
      cal.add(Calendar.YEAR, 1);
      endDate = cal.getTime();
      if (flag == 0) break;
    case 4:
      cal.set(Calendar.MONTH, 0);
      CalendarUtil.truncate(cal, true);
      startDate = cal.getTime();
      cal.setTime (endDate);
      cal.set(Calendar.MONTH, 11);
      cal.set(Calendar.DATE, 31);
      CalendarUtil.truncate(cal, false);
      cal.add(Calendar.YEAR, 1);
      endDate = cal.getTime();
      if (flag == 0) break;
    }
    if (null == series) {
      series = new DateScale(startDate, scale);
      if (flag != 0) series.reset (startDate, scale);
    } else
    { series.reset (startDate, scale); }

    String zoomMode = Settings.getPreferences().getZoomMode();
    if (zoomMode.equals(Messages.getLocalized(stringTable[2])))
    {
      float vm = series.toValue(endDate) + 144.0f;
      endDate = series.toDate (vm);
      if (flag == 0) return;
    }
    if (zoomMode.equals(Messages.getLocalized(stringTable[1])))
    {
      float vm = series.toValue(endDate) + 72.0f;
      endDate = series.toDate (vm);
      if (flag == 0) return;
    }
    if (zoomMode.equals(Messages.getLocalized(stringTable[0])))
    {
      float vm = series.toValue(endDate) + 144.0f;
      endDate = series.toDate (vm);
    }
  }

  public int getPeriodType() { return periodType; }

  public void setPeriodType(int newVal) { periodType = newVal; }

  public void increasePeriodType( )
  { if (periodType != 4)
      ++periodType; }

  public void decreasePeriodType( )
  { if (periodType != 0)
      --periodType; }

  public DateScale getSeries( )
  { return series; }

  public Date getEndDate( )
  { return endDate; }

  private static float scaleForType (int pt, GregorianCalendar cal)
  {
    switch (pt)
    {
    case 1:
      return 13.333333f;
    case 2:
      return 5.714286f;
    case 3:
      int days = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
      float daysPerMonth = (days / 12.0f);
      return 40.0f / daysPerMonth;
    case 4:
      days = cal.getActualMaximum(Calendar.DAY_OF_YEAR);
      daysPerMonth = (days / 12.0f);
      return 40.0f / daysPerMonth;
    }
    return 40.0f;
  }

  public float scaleFor( GregorianCalendar cal )
  { return scaleForType( periodType, cal ); }

  private static final String[] stringTable;

  // strings are stored XOR-masked with a repeating five-value key
  static {
    String[] encoded = { "Ny?0\u000e\u0003a?&\u001eD\u007f9l\u001eHw?7\u0016Y"/* chart.padding.default */, "Ny?0\u000e\u0003a?&\u001eD\u007f9l\u0009@p2."/* chart.padding.small */, "Ny?0\u000e\u0003a?&\u001eD\u007f9l\u0016Lc9'"/* chart.padding.large */ };
    String[] table = new String[ encoded.length ];
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      for (int k = 0; k < chars.length; k++) {
        char idx;
        switch (k % 5) {
          case 0: idx = 45;
            break;
          case 1:  idx = 17;
            break;
          case 2:  idx = 94;
            break;
          case 3:  idx = 66;
            break;
          default:  idx = 122;
            break;
        }
        chars[k] = (char) (chars[k] ^ idx);
      }
      table[n] = new String(chars).intern();
    }
    stringTable = table;
  }
  
}
