package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

public class TimelinePanel extends JPanel
{
    TimePeriod model = null;
    ChartContext context;

    Color backgroundColor = null;
    Color gridColor = null;
    Color textColor = null;
    SimpleDateFormat hourFormat = null;
    SimpleDateFormat dayFormat = null;
    SimpleDateFormat monthFormat = null;
    SimpleDateFormat quarterFormat = null;
    SimpleDateFormat yearFormat = null;
    Font font = null;
    
    private static int viewMode = 0;
    private static float pixelsPerUnit = 0;    
    private static Date startDate = null;
    private static Date endDate = null;
    private static DateScale scale = null;
    private static int hour = 0, minute = 0, second = 0;

    final String dayLetters = Messages.getLocalized(strings[4]);
    final String monthLetters = Messages.getLocalized(strings[0]);
    // XOR-decodes the string table
    private static final String[] strings; static {
        String[] decrypted = new String[7];
        String[] data = decrypted;
        int idx = 0;
        String str = "5'L>\u0019x\"B\"\u0019>\u0003H8\u00193=^"/* [0] chart.monthLetters */;
        
        // iteration variable
        int state_ = -1;
        decryption:
        do {
    
            int state = state_;        
            char[] dataChars = str.toCharArray();
            char[] applyTo = dataChars;
            int pos = 0;
    
            while (true) {
    
                if (dataChars.length <= pos) {
                    String decrypt = new String(dataChars).intern();
                    switch (state) {
                        default: data[idx] = decrypt; data = decrypted; idx = 1; str = "\u001b\u0002`\u0001M/6T5"/* [1] MMMM yyyy */; state_ = 0; continue decryption;
                        case 1: data[idx] = decrypt; data = decrypted; idx = 3; str = "\u001b\u0002`"/* [3] MMM */; state_ = 2; continue decryption;
                        case 2: data[idx] = decrypt; data = decrypted; idx = 4; str = "5'L>\u0019x+L5!3;Y)\u001f%"/* [4] chart.dayLetters */; state_ = 3; continue decryption;
                        case 3: data[idx] = decrypt; data = decrypted; idx = 5; str = "/6T5"/* [5] yyyy */; state_ = 4; continue decryption;
                        case 4: data[idx] = decrypt; data = decrypted; idx = 6; str = "\u001b\u0002`l\u0014/6T"/* [6] MMM yyyy */; state_ = 5; continue decryption;
                        case 5: data[idx] = decrypt; strings = decrypted; viewMode = 0; pixelsPerUnit = 0.0f; startDate = null; endDate = null; scale = null; hour = 0; minute = 0; second = 0; break decryption;
                        case 0: data[idx] = decrypt; data = decrypted; idx = 2; str = "2o`\u0001 v6T5\u0014"/* [2] d MMM yyyy */; state_ = 1; continue decryption;
                    }
                }
    
                for(char c: applyTo) {
                    int key_ = 0;
                    switch (pos % 5) {
    					case 0: key_ = 86; break;
                    	case 1: key_ = 79; break;
                    	case 2: key_ = 45; break;
                    	case 3: key_ = 76; break;
                    	default: key_ = 109;
                    }
                    
                    dataChars[pos] = (char) (c ^ key_);
                    pos++;
                }
            }
    
        } while (true);
    }

        
    public static int getHour() { return hour; }

    public static void setHour(int h) { hour = h; }

    public static int getMinute() { return minute; }

    public static void setMinute(int m) { minute = m; }

    public static int getSecond() { return second; }

    public static void setSecond(int s) { second = s; }

    public TimelinePanel()
    {
    }

    public TimelinePanel(ChartContext controller)
    {
    	backgroundColor = new Color(200, 200, 200);
        gridColor = new Color(120, 120, 120);
        textColor = new Color(0, 0, 0);
        hourFormat = new SimpleDateFormat(strings[2]);
        dayFormat = new SimpleDateFormat(strings[1]);
        monthFormat = new SimpleDateFormat(strings[6]);
        quarterFormat = new SimpleDateFormat(strings[3]);
        yearFormat = new SimpleDateFormat(strings[5]);
        font = new Font(AppPaths.getFont().getName(), Font.PLAIN, 10);

        this.context = controller;
        this.model = controller.getTimePeriod();
        
        this.setDoubleBuffered(false);
        if (SPVFrame.messageCount != 0) {
        	ChartContext.mode++;
        }
    }
    
    public void setViewMode(int vmode)
    {
        GregorianCalendar g = new GregorianCalendar();
        g.setTime(Clock.getStart());
        endDate = Clock.getEnd();
        viewMode = vmode;
        switch(viewMode)
        {

        case 0: // '\0'
            g.add(Calendar.DATE, -1 * (g.get(Calendar.DAY_OF_WEEK) - 1));
            startDate = g.getTime();
            g.setTime(endDate);
            g.set(Calendar.HOUR_OF_DAY, 23);
            g.set(Calendar.MINUTE, 59);
            g.set(Calendar.SECOND, 59);
            
            g.add(Calendar.DATE, 7 - g.get(Calendar.DAY_OF_WEEK));            
    		g.add(Calendar.YEAR, 1);
    		
            endDate = g.getTime();            
            pixelsPerUnit = 40;
            break;

        case 1: // '\001'            
        case 2: // '\002'
        	CalendarUtil.truncate(g, true);
            startDate = g.getTime();
            g.setTime(endDate);
            g.add(Calendar.MONTH, viewMode != 1 ? 3 : 1);
            CalendarUtil.truncate(g, true);
            g.add(Calendar.MILLISECOND, -1);
            g.add(Calendar.MONTH, 1);
            g.add(Calendar.YEAR, 1);            
            endDate = g.getTime();

            if(viewMode == 1)
                pixelsPerUnit = (float)40D / (float)3D;
            else
                pixelsPerUnit = (float)40D / (float)7D;
            break;

        case 3: // '\003'
        	// start on a quarter, end on a quarter
			g.set(Calendar.MONTH, CalendarUtil.quarterOf(g.get(Calendar.MONTH)) * 3 - 3);
        	g.add(Calendar.MONTH, -3);        	        	
        	CalendarUtil.truncate(g, true);
            startDate = g.getTime();
            g.setTime(endDate);
            g.set(Calendar.MONTH, CalendarUtil.quarterOf(g.get(Calendar.MONTH)) * 3);
            g.add(Calendar.MONTH, 6);            
            CalendarUtil.truncate(g, true);
            g.add(Calendar.MILLISECOND, -1);
            g.add(Calendar.YEAR, 1);
            endDate = g.getTime();            
            pixelsPerUnit = 40F / (g.getActualMaximum(6) / 12);
            break;

        case 4: // '\004'
            g.set(Calendar.MONTH, 0);
            CalendarUtil.truncate(g, true);
            startDate = g.getTime();
            g.setTime(endDate);
            g.set(Calendar.MONTH, 11);
            g.set(Calendar.DAY_OF_MONTH, 31);
            g.add(Calendar.YEAR, 1);            
            CalendarUtil.truncate(g, false);
            g.add(Calendar.MILLISECOND, -1);
            g.add(Calendar.YEAR, 1);
            endDate = g.getTime();                   
            pixelsPerUnit = 40F / (g.getActualMaximum(6) / 12);
            break;
        }
        if(null == scale)
        {
            scale = new DateScale(startDate, pixelsPerUnit);
            if(ChartContext.mode != 0) {
            	scale.reset(startDate, pixelsPerUnit);
            }
        }
        else
        {
            scale.reset(startDate, pixelsPerUnit);
        }
        revalidate();
        repaint();
    }

    public void paintComponent(Graphics g)
    {
        Graphics2D g2D = (Graphics2D)g;
        setBackground(backgroundColor);
        super.paintComponent(g2D);
        Date currentDate = scale.toDate(0.0F);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(currentDate);
        switch (viewMode)
        {
        
            case 0: // '\0'
            {
                float left = 0.0F;
                float right = scale.toValue(endDate);
                float y = 15F;

                g2D.setPaint(gridColor);
                Line2D line = new Line2D.Float(left, y, right, y);
                g2D.draw(line);

                int xMax = (int)(right);
                float x = 0.0F;
                int topY = 15;
                int bottomY = 30;
                y = topY;
                g2D.setFont(font);

                int dayCount = 0;
                float current_x = 0.0F;
                for(; current_x <= xMax; current_x += 280F)
                {
                    currentDate = scale.toDate(current_x);
                    String s = hourFormat.format(currentDate);
                    g2D.setPaint(textColor);
                    g2D.drawString(s, current_x + 2.0F, y - 2F);
                    g2D.setPaint(gridColor);
                    line.setLine(current_x, x, current_x, bottomY);
                    g2D.draw(line);
                    calendar.setTime(currentDate);
                }

                g2D.setPaint(gridColor);
                line.setLine(current_x, x, current_x, bottomY);
                g2D.draw(line);
                x = y;
                y = 0.0F;;
                for(; y <= xMax;)
                {
                    int index = dayCount % 7;
                    
                    g2D.setPaint(textColor);
                    g2D.drawString(dayLetters.substring(index, index + 1), y + 15F, 28F);
                    g2D.setPaint(gridColor);
                    line.setLine(y, x, y, bottomY);
                    g2D.draw(line);
                    dayCount++;

                    calendar.setTime(scale.toDate(y));
                    setHour(calendar.get(Calendar.HOUR_OF_DAY));
                    setMinute(calendar.get(Calendar.MINUTE));
                    setSecond(calendar.get(Calendar.SECOND));
                    y += 40F;                    
                }

            }
            break;

            case 1: // '\001'
            {

                float left = 0.0F;
                float right = scale.toValue(endDate);
                float y = 15F;
                g2D.setPaint(gridColor);
                Line2D line = new Line2D.Float(left, y, right, y);
                g2D.draw(line);

                int xMax = (int)(right);
                float x = 0.0F;
                float monthX = 0.0F;
                int topY = 15;
                int bottomY = 30;
                y = topY;
                g2D.setFont(font);
                currentDate = scale.toDate(left);
                float current_x = 0.0F;
                for(; current_x <= xMax;)
                {
                    String s = dayFormat.format(currentDate);
                    g2D.setPaint(textColor);
                    g2D.drawString(s, current_x + 2.0F, y - 2F);
                    g2D.setPaint(gridColor);
                    line.setLine(current_x, x, current_x, y);
                    g2D.draw(line);
                    calendar.setTime(currentDate);
                    monthX += (float)(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) * pixelsPerUnit;
                    calendar.add(Calendar.MONTH, 1);                                        
                    CalendarUtil.truncate(calendar, true);
                    currentDate = calendar.getTime();                    
                    current_x = monthX;
                    
                }

                g2D.setPaint(gridColor);
                line.setLine(xMax, x, xMax, bottomY);
                g2D.draw(line);
                calendar.setTime(scale.toDate(0.0F));
                x = y;
                y = 0.0F;
                for(; y <= xMax;)
                {        	 
                    String s = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
                    g2D.setPaint(textColor);
                    g2D.drawString(s, y + 15F, 28F);
                    g2D.setPaint(gridColor);
                    line.setLine(y, x, y, bottomY);
                    g2D.draw(line);
                    calendar.add(Calendar.DATE, 3);
                    y += 3F * pixelsPerUnit;                    
                }

            }
            break;

            case 2: // '\002'
            {
                float left = 0.0F;
                float right = scale.toValue(endDate);
                float y = 15F;

                g2D.setPaint(gridColor);
                Line2D line = new Line2D.Float(left, y, right, y);
                g2D.draw(line);

                int xMax = (int)(right);
                float x = 0.0F;            
                int topY = 15;
                int bottomY = 30;
                y = topY;
                g2D.setFont(font);

                currentDate = scale.toDate(left);
                float current_x = 0.0F;                
                for(; current_x <= xMax;)
                {
                    String s = monthFormat.format(currentDate);                                        

                    g2D.setPaint(textColor);
                    g2D.drawString(s, current_x + 2.0F, y - 2);
                    g2D.setPaint(gridColor);
                    line.setLine(current_x, x, current_x, topY);
                    g2D.draw(line);
                    calendar.setTime(currentDate);
                    calendar.add(Calendar.MONTH, 1);
                    CalendarUtil.truncate(calendar, true);
                    currentDate = calendar.getTime();                    

                    current_x = scale.toValue(currentDate);
                }
                
                g2D.setPaint(gridColor);
                line.setLine(xMax, x, xMax, bottomY);
                g2D.draw(line);
                
                x = y;
                for(y = 0.0F; y <= xMax;)
                {
                    calendar.setTime(scale.toDate(y));
                    calendar.add(Calendar.SECOND, 1);
                    String s = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
                    g2D.setPaint(textColor);
                    g2D.drawString(s, y + 15F, 28F);
                    g2D.setPaint(gridColor);
                    line.setLine(y - 1, x, y - 1, bottomY);
                    g2D.draw(line);
					y += 7F * pixelsPerUnit;                    
                }

            }
            break;

            case 3: // '\003'
            {
                float left = 0.0F;
                float right = scale.toValue(endDate);
                float y = 15F;
                g2D.setPaint(gridColor);
                Line2D line = new Line2D.Float(left, y, right, y);
                g2D.draw(line);

                int xMax = (int)(right);                
                int topY = 15;
                int bottomY = 30;
                y = topY;
                g2D.setFont(font);

                calendar.setTime(scale.toDate(0.0F));
                float x = 0.0F;
                float current_x;;
                
                for(current_x = 0.0F; x <= xMax;)
                {
                    int index = CalendarUtil.quarterOf(calendar.get(Calendar.MONTH));                    
                    String s = Messages.describeCount(index, calendar.get(Calendar.YEAR));
                    
                    g2D.setPaint(textColor);
                    g2D.drawString(s, x+2F, y - 2F);
                    g2D.setPaint(gridColor);
                    line.setLine(x-1, current_x, x-1, topY);
                    g2D.draw(line);                    
                    index++;
                    if(index>4)
                    {
                        calendar.roll(Calendar.YEAR, 1);  
                        calendar.set(Calendar.MONTH, 0);
                        index = 1;
                    }
                    calendar.set(Calendar.MONTH, index * 3 - 3);
                    CalendarUtil.truncate(calendar, true);
                    x = x + 120F;  
                    
                }
                g2D.setPaint(gridColor);
                line.setLine(xMax, current_x, xMax, bottomY);
                g2D.draw(line);
                current_x = y;

                y = 0.0F;
                calendar.setTime(scale.toDate(0.0F));
                for(x = 0.0F; x <= xMax;)
                {
                    currentDate = calendar.getTime();
                    String s = quarterFormat.format(currentDate);
                    g2D.setPaint(textColor);
                    g2D.drawString(s, x + 12F, 28F);
                    g2D.setPaint(gridColor);
                    line.setLine(x, current_x, x, bottomY);
                    g2D.draw(line);
                    calendar.add(Calendar.MONTH, 1);
                    x += 40F;
                }

            }
            break;

            case 4: // '\004'
            {
            	 float left = 0.0F;
                 float right = scale.toValue(endDate);
                 float y = 15F;

                 g2D.setPaint(gridColor);
                 Line2D line = new Line2D.Float(left, y, right, y);
                 g2D.draw(line);

                 int xMax = (int)(right);                 
                 int topY = 15;
                 int bottomY = 30;                 
                 g2D.setFont(font);
                 float x = 0.0F;                 
                 float current_x = 0.0F;
                 for(calendar.setTime(scale.toDate(0.0F)); x <= xMax;)
                 {
                     currentDate = calendar.getTime();
                     String s = yearFormat.format(currentDate);
                     g2D.setPaint(textColor);
                     g2D.drawString(s, x + 2.0F, y - 2F);
                     g2D.setPaint(gridColor);
                     line.setLine(x-1, current_x, x-1, topY);
                     g2D.draw(line);
                     calendar.roll(Calendar.YEAR, 1);   
                     CalendarUtil.truncate(calendar, true);
                     x = x + 480F;                     
                 }

                 g2D.setPaint(gridColor);
                 line.setLine(xMax, current_x, xMax, bottomY);
                 g2D.draw(line);
                 x = y;
                 calendar.setTime(scale.toDate(0.0F));
                 for(y = 0.0F; y <= xMax;)
                 {
                     int index = calendar.get(Calendar.MONTH);
                     g2D.setPaint(textColor);
                     g2D.drawString(monthLetters.substring(index, index + 1), y + 15F, 28F);
                     g2D.setPaint(gridColor);
                     line.setLine(y-1, x, y-1, bottomY);
                     g2D.draw(line);
                     calendar.add(Calendar.MONTH, 1);
                     y += 40F;
                 }

            }
            break;

            default:
                break;
        }
    }

    public Dimension getPreferredSize()
    {
        if(model.getSeries() != null)
        {
            int timelineLength = (int)model.getSeries().toValue(model.getEndDate());
            return new Dimension(timelineLength, 30);
        } else
        {
            return super.getPreferredSize();
        }
    }

	public static Date getStartDate() {		
		return startDate;
	}
}
