package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.JTable;

import com.brabeza.Dependency;
import com.brabeza.DependencyBucket;
import com.brabeza.FilterInfo;
import net.sf.mpxj.TaskMode;
import com.brabeza.Style;
import com.brabeza.StyleSheet;
import com.brabeza.Task;
import com.brabeza.Units;

public class GanttChartPanel extends JPanel {

	AppContext2 frame = null;
	TimelineZoom timeline = null;
	DrawCommandList canvas = null;
	JTable table = null;
	
	private boolean dirty = true;
	
	private Color  backgroundColor = null;
	private Color  textColor = null;
	private Color  blankColor = null;
	private Color  barColor = null;
	private Color  labelColor = null;
	
	private Color  barColorAlt = null;
	private Color  labelColorAlt = null;
	private Color  criticalColor = null;
	private Color  summaryColor = null; 
	private Color  blueColor = null;
	private Color  gridColor = null;
	private Color  todayColor = null;
	private Color  milestoneColor = null;
	private Color  resourceColor = null;
	private Color  slackColor = null;
	private Color  slackColorBorder = null;

	Polygon arrowShape = null;
	
	Hashtable<Integer,BarGeometry> barsByTaskId = null;
	
	StyleSheet styleSheet = null;
	
	private int rowHeight = 0;
	private int barHeight = 10;
	private int highlightHeight = 5;
	private int progressHeight = 4;
	private int progressHeightAlt = 5;
	private int slackHeight = 5;
	private int progressOffset = 3;
	private int progressOffsetAlt = 0;
	private int barOffset = 0;
	private int barOffsetAlt = 0;
	private int slackOffset = 6;
	private boolean hasSlack = false;

	static int pendingCount;
	static int pendingIndex;

	private static final String[] Main_strings;

	static {
		// encoded strings, decoded once at class load
		String[] encoded = { "\u00141#`\u0006\u00152ym\u0000\u00081;h\u0010U%6}\u000c\u0008"/* options.display.dates */, "/ $b"/* Task */, "\u00141#`\u0006\u00152ym\u0000\u00081;h\u0010U32z\u0006\u000e34l\u001a"/* options.display.resources */, "< 9}\u001d[\"?h\u001b\u000fa'h\u0000\u001552m"/* Gantt chart painted */, "\u00141#`\u0006\u00152ym\u0000\u00081;h\u0010U/6d\u000c\u0008"/* options.display.names */, "< 9}\u001d[\"?h\u001b\u000f{w}\u0008\u0008*wg\u0006\u000fa1f\u001c\u0015%"/* Gantt chart: task not found */, ")$$f\u001c\u0009\"2"/* Resource */, "(4:d\u0008\u00098"/* Summary */, "(-6j\u0002"/* Slack */, "+38n\u001b\u001e2$"/* Progress */, "/ $bI+38n\u001b\u001e2$"/* Task Progress */, "83>}\u0000\u0018 ;"/* Critical */, "6(;l\u001a\u000f.9l"/* Milestone */, "83>}\u0000\u0018 ;)9\u0009.0{\u000c\u00082"/* Critical Progress */ };
		Main_strings = new String[encoded.length];
		for(int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for(int pos = 0; pos < chars.length; pos++) {
				int key;
				switch(pos % 5) {
					case 0:
						key = 123;
						break;
					case 1:
						key = 65;
						break;
					case 2:
						key = 87;
						break;
					case 3:
						key = 9;
						break;
					default:
						key = 105;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
			}
			Main_strings[n] = new String(chars).intern();
		}
	}

	public GanttChartPanel(AppContext2 p) {
		super();
		frame = p;
		timeline = frame.getTimelineZoom();
		canvas = new DrawCommandList();
	}

	public void init() {
		table = frame.getTable();
		//chart
		barsByTaskId = new Hashtable<Integer, BarGeometry>();
		
		//performance
		setDoubleBuffered(false);

		applyTheme();

		//arrow
		int [] xp = {};
		int [] yp = {};
		arrowShape = new Polygon(xp,yp,xp.length);
	}
	
	private void applyTheme() {
		// Ribbon mode uses airy white-blue canvas
		boolean ribbon = SPVFrame.isRibbonMode();
		backgroundColor	= ribbon ? new Color(239, 242, 247) : new Color(235, 235, 235);
		gridColor		= new Color(195, 195, 195);
		textColor		= Color.BLACK;
		blankColor		= ribbon ? Color.WHITE : Color.WHITE;
		barColor		= new Color(164,164,255);
		labelColor		= Color.BLACK;
		summaryColor	= Color.BLACK;
		milestoneColor	= Color.BLACK;
		resourceColor	= Color.BLACK;
		blueColor		= Color.BLUE;
		todayColor		= Color.RED;

		barColorAlt		= new Color(164,164,255);
		labelColorAlt	= Color.BLACK;

		slackColor		= Color.BLACK;
		slackColorBorder = Color.BLACK;
		criticalColor	= Style.CRITICAL_COLOR;
		
		progressOffset		= 3;
		progressOffsetAlt	= 3;
		barOffset			= 0;
		barOffsetAlt		= 0;
	}

	public void reloadStyles() {
		timeline = frame.getTimelineZoom();
		hasSlack = false;
		
		applyTheme();
		
		// load styles
		AppContext2 activePage = SPVFrame.getCurrentPage();
		FilterInfo filter = activePage.getFilter();
		if(null != filter) {
			styleSheet = filter.getStyleSheet();
			if(null != styleSheet) {
				// main style
				Style mainStyle = styleSheet.findStyle(Main_strings[1]);
				if(null != mainStyle) {
					barColor = mainStyle.getFillColor();
					// ribbon theme: replace a pure blue bar with a soft blue
					if(SPVFrame.isRibbonMode() && barColor.getRGB() == Color.BLUE.getRGB()) {
						barColor = new Color(200, 200, 255); // softer blue #C8C8FF
					}
					barColorAlt = barColor;
					barHeight		= mainStyle.getHeight();
					highlightHeight = barHeight;
					barOffset		= Units.getOffset(mainStyle.getOffset());
					barOffsetAlt	= barOffset;
				}
				// label style 
				Style labelStyle = styleSheet.findStyle(Main_strings[10]);
				if(null == labelStyle)
					labelStyle = styleSheet.findStyle(Main_strings[9]);
				if(null != labelStyle) {
					labelColor			= labelStyle.getTextColor();
					labelColorAlt		= labelColor;
					progressHeight		= labelStyle.getHeight();
					progressHeightAlt	= progressHeight;
					progressOffset		= Units.getOffset(labelStyle.getOffset());
					progressOffsetAlt	= progressOffset;
				}
				// alternate style
				Style altStyle = styleSheet.findStyle(Main_strings[11]);
				if(null != altStyle) {
					barColorAlt	= altStyle.getFillColor();
					barOffsetAlt = Units.getOffset(altStyle.getOffset());
					
					highlightHeight	= altStyle.getHeight();
				}
				// alternate style label style
				Style altLabelStyle = styleSheet.findStyle(Main_strings[13]);
				if(null != altLabelStyle) {
					labelColorAlt		= altLabelStyle.getTextColor();
					progressOffsetAlt	= Units.getOffset(altLabelStyle.getOffset());
					progressHeightAlt	= altLabelStyle.getHeight();
				}
				// slack style
				Style slackStyle = styleSheet.findStyle(Main_strings[8]);
				if(null != slackStyle) {
					slackColor		= slackStyle.getFillColor();
					slackColorBorder = Style.deriveBorder(slackColor);
					slackHeight		= slackStyle.getHeight();
					slackOffset		= Units.getOffset(slackStyle.getOffset());
					// change flag
					hasSlack		= true;
				}
				// summary style
				Style summaryStyle = styleSheet.findStyle(Main_strings[7]);
				if(null != summaryStyle) {
					summaryColor = summaryStyle.getTextColor();
				}
				// milestone style
				Style milestoneStyle = styleSheet.findStyle(Main_strings[12]);
				if(null != milestoneStyle) {
					milestoneColor = milestoneStyle.getTextColor();
				}
				// resource style
				Style resourceStyle = styleSheet.findStyle(Main_strings[6]);
				if(null != resourceStyle) {
					resourceColor = resourceStyle.getTextColor();
				}
			}
		}
		
		// revalidate the component 
		revalidate();
		repaint();
	}
	
	public void setDirty(boolean value) {
		dirty = value;
		// a redraw follows a new file or zoom level: lay the time axis out again
		if(value && null != SPVFrame.getDocument())
			timeline.setRange(SPVFrame.getDocument().getStartDate(), SPVFrame.getDocument().getFinishDate());
	}

	/** Before and after printing: the drawing is rebuilt for the graphics it goes to. */
	public void setPrinting(boolean printing) {
		dirty = true;
	}
	
	/**
	 * Draw the gantt chart
	 */
	@Override
	synchronized protected void paintComponent(Graphics g) {
		// use performance logging level
		long t0 = System.currentTimeMillis();
		Messages.logElapsed(t0, Main_strings[3]);
		
		// create 2D
		Graphics2D g2d = (Graphics2D) g;
		
		// call super paint
		super.paintComponent(g2d);
		
		// no axis yet - nothing to draw
		if(timeline.getAxis() == null) {
			return;
		}
		
		// get client area
		g2d.getClipBounds();
		
		// rebuild the paint list only when dirty
		if(dirty) {
			SPVFrame.beginBusy();

			// row height follows the table
			rowHeight = table.getRowHeight();
			setBackground(blankColor);
			
			ColumnKey sortType = ColumnKey.NONE;
			Style mainStyle	= null;
			
			// sort option affects the label unless default styles are used
			boolean useDefaltStyles;
			useDefaltStyles = Settings.getViewSettings().isUseDefaultStyle();
			if(!useDefaltStyles) {

			String sortOption = Settings.getSortSettings().getSortKey();
			if(sortOption.equals(LocaleStrings.getLocalized(Main_strings[2])))
				sortType = ColumnKey.RESOURCES;
			else if(sortOption.equals(LocaleStrings.getLocalized(Main_strings[0])))
				sortType = ColumnKey.PERCENT_COMPLETE;
			else if(sortOption.equals(LocaleStrings.getLocalized(Main_strings[4])))
				sortType = ColumnKey.TASK_NAME;

			} else {

			StyleSheet styles = currentStyles();

			if(styles != null)
				mainStyle = styles.findStyle(Main_strings[1]);

			}
			
			// clear painter
			canvas.clear();
			barsByTaskId.clear();

			// enumerate rows
			LookupTable table = frame.getLookupTable();
			int rc = table.getRowCount();
			for(int i = 0; i < rc; ++i) {

				// make sure not null 'i' is visible row
				Task rec = table.getRow(table.getVisibleRow(i));
				if(rec != null) {

					// unpack data fields
					Date start		= (Date)rec.getValue(2);
					Date finish		= (Date)rec.getValue(3);
					boolean isSpan	= (Boolean)rec.getValue(7);
					Integer taskId	= rec.getId();
					Boolean summary	= (Boolean)rec.getValue(11);
					// read but not used here
					((Boolean)rec.getValue(227)).booleanValue();

					// compute percent complete from row data
					Number pc		= (Number)rec.getValue(5);
					int percentInt	= (pc!= null) ? pc.intValue() : 0;
					String percent	= Integer.toString(percentInt) + "";

					StyleSheet styles;
					if(isSpan) {
						// draw start and span icons
						drawSpan(taskId, i, start, finish, rec, percent);
					} else if(summary) {
						// draw a summary marker
						drawMilestone(taskId, i, start, rec);
					} else {
						styles = currentStyles();

						// row specific style
						Style rowStyle = null;
						if(styles != null)
							rowStyle = styles.findStyle(rec.getId());
						
						// labels
						ProductInfo labels = buildLabelSet(useDefaltStyles, mainStyle, rowStyle, rec, sortType, percent);
						
						if(null != start && null != finish) {
							// draw the gantt task bar
							drawBar(g, taskId, i, start, finish, percentInt, labels, rec);
						}
					}
				}
			}
			
			// dependencies
			if(Settings.getDependencyOptions().isShowDependencies()) {
				for(int i = 0; i < table.getRowCount(); ++i) {

					int trueRow = table.getVisibleRow(i);
					Integer parentId = null;
					try {
						parentId =  (Integer)table.getCellValue(trueRow, 181);
					} catch (Exception e) {
						// row is skipped when the value cannot be read
					}
					if(null != parentId) {

						// get dependency list 'i'
						DependencyBucket bucket = table.getChildList(trueRow);
						if(null != bucket) {
							List<Dependency> dep = (List<Dependency>) bucket.getDependencies();
							for(Dependency dp : dep) {
								Integer childId = dp.getPredecessorId();
								boolean isSelected = table.isSelected(childId);

								if(isSelected) {
									BarGeometry tcm = barsByTaskId.get(parentId);
									BarGeometry scm = barsByTaskId.get(childId);
									if(scm != null && tcm != null)
										drawDependency(scm, tcm, dp.getType());
								}
							}
						}
					}
				}
			}

			// color and font context
			canvas.addColor(true, blueColor);
			Font gridFont = g2d.getFont();
			Font boldFont = new Font(gridFont.getName(), Font.BOLD, gridFont.getSize());
			
			canvas.addFont(true, boldFont);
			canvas.addFont(false, gridFont);

			// draw timeline grid
			switch(timeline.scaleLevel) {
				case 0:
					drawDayGrid();
					break;
				case 1:
				case 2:
					drawMonthGrid();
					break;
				case 3:
					drawQuarterGrid();
					break;
				case 4:
					drawYearGrid();
					break;
			}

			// today line
			drawTodayLine();
			
			// run complete
			dirty = false;
			SPVFrame.endBusyQuietly();
		}
		
		// replay the recorded paint list
		canvas.paintAll(g2d);
		
		// use performance logging level
		Messages.logElapsed(t0, Main_strings[3]);
	}
	

	/**
	 * @return the current active sheet 
	 */
	private StyleSheet currentStyles() {

		AppContext2 activePage = SPVFrame.getCurrentPage();
		StyleSheet myStyleSheet = null;
		if(activePage != null) {
			FilterInfo filter = activePage.getFilter();
			if(filter != null) {
				myStyleSheet = filter.getStyleSheet();
			}
		}
		return myStyleSheet;
	}

	/**
	 * Builds the labels of a bar, from the row or main style when default
	 * styles are used, otherwise from the sort option.
	 */
	private ProductInfo buildLabelSet(boolean useDefaltStyles, Style mainStyle, Style rowStyle, Task rec, ColumnKey sortType, String percent) {

		// product labels
		ProductInfo productInfo = new ProductInfo();

		Style labelsStyle = rowStyle != null ? rowStyle : mainStyle;

		// override behaviour
		if(useDefaltStyles && labelsStyle != null) {          
			// product labels
			productInfo.setName(labelsStyle.getNameField() > 0 ? ((rec.getValue(labelsStyle.getNameField()) == null) ? null : formatValue(rec, labelsStyle.getNameField()) ) : null);
			productInfo.setVersion(labelsStyle.getVersionField() > 0 ? ((rec.getValue(labelsStyle.getVersionField()) == null) ? null : formatValue(rec, labelsStyle.getVersionField()) ) : null);
			productInfo.setVendor(labelsStyle.getVendorField() > 0 ?  ((rec.getValue(labelsStyle.getVendorField()) == null) ? null : formatValue(rec, labelsStyle.getVendorField()) ) : null);
			productInfo.setHomepage(labelsStyle.getHomepageField() > 0 ? ((rec.getValue(labelsStyle.getHomepageField()) == null) ? null : formatValue(rec, labelsStyle.getHomepageField()) ) : null);
			productInfo.setKey(labelsStyle.getKeyField() > 0 ? ((rec.getValue(labelsStyle.getKeyField()) == null) ? null : formatValue(rec, labelsStyle.getKeyField())) : null);
		    return productInfo; 
		}

		switch(sortType) {
			case RESOURCES:
				productInfo.setVersion((String)rec.getValue(6));
				break;
			case PERCENT_COMPLETE:
				productInfo.setVersion(percent);
				break;
			case TASK_NAME:
				productInfo.setVersion((String)rec.getValue(1));
				break;
			default:
				break;
		}
		return productInfo;
	}

	private String formatValue(Task rec, int fieldId) {
		Object value = rec.getValue(fieldId);
		String formattedValue = null;
		switch(fieldId) {
			case 5:
			case 129:
				formattedValue = value.toString() + "";
				break;
			case 27:
				NumberFormat numberFormatter = SPVFrame.getDocument().getNumberFormat();
				Double number = (Double)value;
				if(null == number || number.isNaN()) {
					break;
				}
				formattedValue = numberFormatter.format(number.doubleValue());
				break;
		}
		if(formattedValue == null) {

			// boolean are localized -- date are formatted
			if(value instanceof Boolean)
				formattedValue = LocaleStrings.toYesNo((Boolean)value);
			else if(value instanceof Date)
				formattedValue = DateFormats.formatDayMonth((Date)value);
			else
				formattedValue = value != null ? value.toString() : "";
		}
		return formattedValue;
	}

	void drawDependency(BarGeometry lv, BarGeometry rv, int dependencyType) {
		if(dependencyType == Dependency.FINISH_TO_START) {
			float sx = lv.getLeft();
			float sy = lv.getCenterY();
			float dx = rv.getRight() + 4;
			float dy;
			int direction;
			if(rv.getTop() > lv.getTop()) {
				direction = 1;
				dy = rv.getTop();
			} else {
				direction = 0;
				dy = rv.getBottom();
			}
			dx = clampToWidth(dx);
			canvas.addFilledRect(true, sx, sy, dx, sy);
			canvas.addFilledRect(true, dx, sy, dx, dy);
			drawArrowHead((int)dx, (int)dy, direction);
			canvas.addColor(true, colorFor(lv.getTaskId(), lv.getColor()));
			return;
		} else if(dependencyType == Dependency.START_TO_START) {
			float sx = lv.getRight();
			float sy = lv.getCenterY();
			float dx = rv.getRight();
			float dy = rv.getCenterY();
			dx = clampToWidth(dx);
			canvas.addFilledRect(true, sx, sy, sx - 8, sy);
			canvas.addFilledRect(true, sx - 8, sy, sx - 8, dy);
			canvas.addFilledRect(true, sx - 8, dy, dx, dy);
			drawArrowHead((int)dx, (int)dy, 3);
			canvas.addColor(true, colorFor(lv.getTaskId(), lv.getColor()));
			return;
		} else if(dependencyType == Dependency.FINISH_TO_FINISH) {
			float sx = lv.getLeft();
			float sy = lv.getCenterY();
			float dx = rv.getLeft();
			float dy = rv.getCenterY();
			dx = clampToWidth(dx);
			canvas.addFilledRect(true, sx, sy, sx + 8, sy);
			canvas.addFilledRect(true, sx + 8, sy, sx + 8, dy);
			canvas.addFilledRect(true, sx + 8, dy, dx, dy);
			drawArrowHead((int)dx, (int)dy, 2);
			canvas.addColor(true, colorFor(lv.getTaskId(), lv.getColor()));
			return;
		} if(dependencyType == Dependency.START_TO_FINISH) {
			float sx = lv.getRight();
			float sy = lv.getCenterY();
			float dx = rv.getLeft();
			float dy = rv.getCenterY();
			dx = clampToWidth(dx);
			float my;
			canvas.addFilledRect(true, sx, sy, sx - 8, sy);
			if(rv.getTop() > lv.getTop()) {
				my = dy - barHeight;
			} else {
				my = dy + barHeight;
			}
			canvas.addFilledRect(true, sx - 8, sy, sx - 8, my);
			canvas.addFilledRect(true, sx - 8, my, dx + 8, my);
			canvas.addFilledRect(true, dx + 8, my, dx + 8, dy);
			canvas.addFilledRect(true, dx + 8, dy, dx, dy);
			drawArrowHead((int)dx, (int)dy, 2);

		}
		canvas.addColor(true, colorFor(lv.getTaskId(), lv.getColor()));
	}

	/**
	 * Paint weekly grid one interval at time
	 */
	void drawDayGrid() {
		// size of grid slice
		canvas.addColor(true, blankColor);
		DateScale axis = timeline.getAxis();

		// initial default time
		Date t1 = axis.toDate(0);
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(t1);

		// endpoint
		Date t2 = timeline.getEndDate();
		int endPoint = (int)axis.toValue(t2);

		// scale interval width to 1 day
		int interval = (int)timeline.scaleFor(cal);
		int rowHeight = table.getHeight();

		// start from 1st day of the week
		cal.setFirstDayOfWeek(Calendar.SUNDAY);

		// fill out the next 7 days
		int day = interval * 7; 
		for(int i = 0, j = 0; i <= endPoint; i = i + day, j += day) {
			int fillWidth = interval*2; 

			// first and last slice are one interval wide
			if(i == 0 || i + fillWidth > endPoint) 
				fillWidth = interval;

			canvas.addFilledRect(true, j, 0, j, rowHeight-1);
			canvas.addColor(true, gridColor);
			canvas.addRect(true, i, 0, fillWidth, rowHeight);
			canvas.addColor(true, backgroundColor);

			// adjust first interval
			if(i == 0) 
				i = -interval;
		}
	}

	void drawTodayLine() {
		// background color
		canvas.addColor(true, blankColor);

		Date today = new Date();
		DateScale axis = timeline.getAxis();
		float x0 = axis.toValue(today);

		// draw today line (selected)
		int rowHeight = table.getHeight();
		canvas.addFilledRect(true, x0, 0, x0, rowHeight - 1);
		canvas.addColor(true, todayColor);
	}

	void drawMonthGrid() {

		// background color
		canvas.addColor(true, blankColor);

		// get start date
		DateScale axis = timeline.getAxis();
		Date t1 = axis.toDate(0);
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(t1);

		// endpoint
		Date t2 = timeline.getEndDate();
		int endPoint = (int)axis.toValue(t2);

		// row
		int rowHeight = table.getHeight() - 1;

		// normalize to 1st of the month
		cal.set(Calendar.DAY_OF_MONTH, 1);
		for(int i = 0; i <= endPoint; ) {

			// end of month - paint grid
			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);

			// normalize month boundary
			CalendarUtil.truncate(cal, true);
			i = (int)axis.toValue(cal.getTime());

			// off chart
			if(i > endPoint) 
				continue;

			// draw grid tile
			canvas.addFilledRect(true, i, 0, i, rowHeight);
			canvas.addColor(true, gridColor);
		}
	}

	void drawQuarterGrid() {

		// background color
		canvas.addColor(true, blankColor);

		// get start date
		DateScale axis = timeline.getAxis();
		Date t1 = axis.toDate(0);
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(t1);
		CalendarUtil.truncate(cal, true);

		// endpoint
		Date t2 = timeline.getEndDate();
		int endPoint = (int)axis.toValue(t2);

		// row
		int rowHeight = table.getHeight() - 1;

		// quarter readout
		int i = 0;
		int j = CalendarUtil.quarterOf(cal.get(Calendar.MONTH));

		for(; i <= endPoint; ) {

			// next quarter
			j++;
			if(j > 4) {
				j = 1;
				cal.add(Calendar.YEAR, 1);
				cal.set(Calendar.MONTH, Calendar.JANUARY);
			} else{
				// snap to quarter
				int quarterMonth = j*3 - 3;
				cal.set(Calendar.MONTH, quarterMonth);
			}
			// position of the quarter start
			i = (int)axis.toValue(cal.getTime());

			// off chart
			if(i > endPoint) 
				continue;

			// draw grid tile
			canvas.addFilledRect(true, i, 0, i, rowHeight);
			canvas.addColor(true, gridColor);
		}
	}

	void drawYearGrid() {

		// background color
		canvas.addColor(true, blankColor);

		// get start date
		DateScale axis = timeline.getAxis();
		Date t1 = axis.toDate(0);
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(t1);

		// endpoint
		Date t2 = timeline.getEndDate();
		int endPoint = (int)axis.toValue(t2);

		// row
		int rowHeight = table.getHeight() - 1;

		// normalize to January
		cal.set(Calendar.MONTH, Calendar.JANUARY);        
		CalendarUtil.truncate(cal, true);
		for(int i = 0; i <= endPoint; ) {

			// end of year - paint grid
			cal.add(Calendar.YEAR, 1);
			i = (int)axis.toValue(cal.getTime());

			// off chart
			if(i > endPoint) 
				continue;

			// draw grid tile
			canvas.addFilledRect(true, i, 0, i, rowHeight);
			canvas.addColor(true, gridColor);
		}
	}

	void drawBar(Graphics g, Integer taskId, int row, Date start, Date finish, int percent, ProductInfo labels, Task rec) {
		if(start == null) 
			return;
		if(finish == null) 
			return;
		if(rec == null)
			return;
		DateScale axis = timeline.getAxis();
		// compute and render the bar
		boolean isAlt = (Boolean)rec.getValue(189);

		// schedule mode flag
		boolean manual		= (Boolean)rec.getValue(227);
		boolean autoMode = !manual;

		float x1 = axis.toValue(start, 1);
		float y1;
		float x0 = x1;
		float x2 = axis.toValue(finish, 2);
		float width = clampToWidth(x2-x1);
		float y0 = row * rowHeight + 4;
		float barHeight = this.barHeight;

		Color barColor;
		if(autoMode) {
			barColor = criticalColor;
		} else {
			barColor = isAlt ? barColorAlt : this.barColor;
			barColor = barColorFor(taskId, barColor, rec);
		}
		Color outlineColor = Color.BLUE;

		// labels render optional
		Font boldFont = new Font(g.getFont().getName(), Font.BOLD, g.getFont().getSize());
		float gap;
		if(labels.getVendor() != null) {
			y1 = y0 + barHeight;
			gap = x1 + (x2-x1)/2 - g.getFontMetrics(boldFont).stringWidth(labels.getVendor())/2;
			canvas.addColor(false, textColor);
			canvas.addLabel(false, labels.getVendor(), gap, y1);

			// go to 2nd sub-row
			y0 = y1 + 4;
		}
		if( labels.getName() != null) {
			y1 = y0 + barHeight;
			gap = x1 - g.getFontMetrics(boldFont).stringWidth(labels.getName());
			canvas.addColor(false, textColor);
			canvas.addLabel(false, labels.getName(), gap, y1);
		}
		// render bars: gray shadow first then corner rounded bar and progress
		float chunkWidth = 0;
		List<Date> breaks = rec.getSegments();
		if (null != breaks && breaks.size() > 0) {
			ListIterator<Date> pl = breaks.listIterator();
			Date from = (Date)pl.next();
			boolean bottomLine = true;
			while(pl.hasNext()) {
				Date to = (Date)pl.next();
				x0 = axis.toValue(from, 1);
				width = clampToWidth(axis.toValue(to, 2) - x0);
				chunkWidth += width;
				if (bottomLine) {
					outlineColor = drawTaskBar(barColor, x0, y0, width, barHeight, percent, rec, breaks, isAlt);
				} else {
					fillRect(barColor, x0, y0+this.barHeight, width);
				}
				from = to;
				bottomLine = !bottomLine;
			}
		} else {
			outlineColor = drawTaskBar(barColor, x0, y0, width, barHeight, percent, rec, null, isAlt);
			chunkWidth = width;
		}
		// label inside the bar
		if(labels.getKey() != null) {
			canvas.addColor(false, textColor);
			String key = labels.getKey();
			if (labels.getVersion() != null) {
				key = truncateText(g, key, width, boldFont);
			}
			canvas.addLabel(false, key, x0+4, y0+barHeight);
		}
		if(labels.getVersion() != null) {
			canvas.addColor(false, textColor);
			canvas.addLabel(false, labels.getVersion(), x0 + width+18, y0+barHeight);
		}
		// bar extent from its start over all drawn chunks
		Hashtable<Integer, BarGeometry> hashTasks = barsByTaskId;
		hashTasks.put(taskId, new BarGeometry(taskId, row, x1, x1+chunkWidth, y0+barHeight/2, isAlt ? highlightHeight : this.barHeight, outlineColor));
		if(labels.getHomepage() == null)
			return;

		// label below the bar
		int stringWidth = g.getFontMetrics(boldFont).stringWidth(labels.getHomepage());
		gap = x0 + (x2-x0)/2 - stringWidth/2;
		canvas.addColor(false, textColor);
		canvas.addLabel(false, labels.getHomepage(), gap, y0+barHeight*2);
	}

	private String truncateText(Graphics g, String value, float barWidth, Font font) {
		int headerWidth = g.getFontMetrics(font).stringWidth(value);
		if(headerWidth > barWidth) {
			int len = Math.min(headerWidth / value.length()+1, value.length());
			value = value.substring(0,len);
			headerWidth = g.getFontMetrics(font).stringWidth(value);
			while(headerWidth > barWidth && len > 0) {
				value = value.substring(0,--len);
				headerWidth = g.getFontMetrics(font).stringWidth(value);
			}
		}
		return value;
	}

	Color drawTaskBar(Color barColor, float x0, float y0, float width, float height, int percent, Task rec, List<Date> breaks, boolean isAlt) {
		float barY = y0 + (isAlt ? barOffsetAlt : barOffset);
		//
		canvas.addColor(false, Color.gray);
		canvas.addArc(false, x0+2, barY+2, width, height, height, height);
		canvas.addColor(false, barColor);
		canvas.addArc(false, x0, barY, width, height, height, height);
		Color outlineColor = Style.deriveBorder(barColor);
		canvas.addColor(false, outlineColor );
		canvas.addRoundRect(false, x0, barY, width, height, height, height);
		// progress
		Object zeroProgress = rec.getValue(5);
		if(zeroProgress != null && !zeroProgress.equals(0)) {
			canvas.addColor(false, isAlt ? labelColorAlt : labelColor);
			float progress = clampToWidth(percent / 100f * width);
			float y1 = y0+(isAlt ? progressOffsetAlt : progressOffset);
			if (null != breaks && breaks.size() > 0) {
				if (null != rec.getConstraintDate()) {
					// highlight behind progress date
					float dateWidth = timeline.getAxis().toValue(rec.getProgressDate());
					if(dateWidth >= x0) {
						progress = percent == 100 ? width : Math.min(dateWidth - x0, width); 
						canvas.addRect(false, x0, y1, progress, isAlt ? progressHeightAlt : progressHeight);						
					}
				}
			} else {
				canvas.addRect(false, x0, y1, progress, progressHeight);
			}
		}
		if(hasSlack) {

			Date s0 = (Date)rec.getValue(22);
			Date s1 = (Date)rec.getValue(21);
			if(null != s0 && null != s1) {
				DateScale scale = timeline.getAxis();					
				float x = scale.toValue(s0);
				float slackWidth = scale.toValue(s1) - x + 10f;
				float y_ = y0 + slackOffset;
				canvas.addColor(false, slackColor);
				canvas.addRect(false, x, y_, slackWidth, slackHeight);
				canvas.addColor(false, slackColorBorder);
				canvas.addLine(false, x, y_, slackWidth, slackHeight);
			}
		}
		return outlineColor;
	}
	
	void fillRect(Color fillColor, float x0, float y0, float width) {
		canvas.addColor(true, fillColor);
		canvas.addCircle(true, x0, y0, width);
	}
	
	void drawMilestone(Integer taskId, int row, Date date, Task rec) {
		if(date == null)
			return;
		DateScale axis = timeline.getAxis();
		float x = axis.toValue(date);
		float y = row*rowHeight + 4;
		if(SPVFrame.getCurrentLevel() > 1) {
			y += rowHeight/2-4;            
		}
		Color buttonColor = barColorFor(taskId, this.summaryColor, rec);
		canvas.addColor(false, buttonColor);
		drawDiamond((int)x, (int)y);
		canvas.addLabel(false, formatDate(date), x+12, y+barHeight);
		Hashtable<Integer, BarGeometry> htTasks = barsByTaskId;
		htTasks.put(taskId, new BarGeometry(taskId, row, x-5, x+5, y+5, barHeight, summaryColor));
	}
	
	public static String formatDate(Date date) {
		return DateFormats.formatDayMonth(date);
	}

	void drawSpan(Integer taskId, int row, Date start, Date finish, Task rec, String text) {
		if(start == null) 
			return;
		if(finish == null) 
			return;
		DateScale axis = timeline.getAxis();
		float x0 = axis.toValue(start);
		float y0 = row * rowHeight + 4;
		if(SPVFrame.getCurrentLevel() > 1) {
			y0 += rowHeight/2-4;            
		}

		float x1 = axis.toValue(finish);
		x1 = clampToWidth(x1);
		Color buttonColor = colorFor(taskId, this.milestoneColor);
		canvas.addColor(false, buttonColor);
		drawDiamond((int) x0, (int) y0);
		drawDiamond((int) x1, (int) y0);

		// middle line
		canvas.addRect(false, x0-5, y0, x1-x0+10, 5.0f);

		if(hasSlack) {
			// progress line 10 units lower, with ticks every 4 units
			float progressDate = axis.toValue(rec.getProgressDate());
			canvas.addFilledRect(false, x0, y0+10, progressDate, y0 + 10);
			for(float j = x0; j < progressDate; j += 4) {
				canvas.addFilledRect(false, j, y0 + 10, j, y0);
			}
			canvas.addColor(false, textColor);
			canvas.addLabel(false, text, x1+18, y0+5);
		}
		// end points of the span
		Hashtable<Integer, BarGeometry> htTasks = barsByTaskId;
		htTasks.put(taskId, new BarGeometry(taskId, row, x0-5, x1+5, y0+2, barHeight, this.milestoneColor));
	}

	void drawDiamond(int xm, int ym) {
		canvas.addPolygon(false, 
				new int[] { xm,   xm-5,  xm,    xm+5 }, 
				new int[] { ym,   ym+5,  ym+10,  ym+5 }, 
				4);
	}

	void drawArrowHead(int x1, int y1, int type) {
		// arrow shape
		int [] xp = new int[3];
		int [] yp = new int[3];
		switch(type) {
		case 0: // pointing up
			xp[0] = x1;
			yp[0] = y1;  
			xp[1] = x1+4;
			yp[1] = y1+4;
			xp[2] = x1-4;
			yp[2] = y1+4;                
			break;
		case 1: // pointing down
			xp[0] = x1;
			yp[0] = y1;
			xp[1] = x1-4;
			yp[1] = y1-4;
			xp[2] = x1+4;
			yp[2] = y1-4;                
			break;
		case 2: // pointing left
			xp[0] = x1;
			yp[0] = y1;
			xp[1] = x1+4;
			yp[1] = y1-4;
			xp[2] = x1+4;
			yp[2] = y1+4;                
			break;
		case 3: // pointing right
			xp[0] = x1;
			yp[0] = y1;
			xp[1] = x1-4;
			yp[1] = y1+4;
			xp[2] = x1-4;
			yp[2] = y1-4;
			break;
		}
		// draw it
		canvas.addPolygon(true, xp, yp, 3);
	}

	@Override
	public Dimension getPreferredSize() {
		DateScale axis = timeline.getAxis();
		if(axis != null) {
			// preferred width = whole chart
			int w = (int)axis.toValue(timeline.getEndDate());
			int h = (table.getRowCount() + 1) * table.getRowHeight();
			return new Dimension(w, h);
		}
		return super.getPreferredSize();
	}

	private float clampToWidth(float length) {
		float maxWidth = timeline.getAxis().toValue(timeline.getEndDate());
		float scale = Math.min(maxWidth, length);
		return scale;
	}

	/**
	 * Generic style finder
	 * @param taskId task whose row style is looked up
	 * @param defaultColor color used when no style applies
	 * @param task the task record
	 * @return the bar color
	 */
	private Color barColorFor(Integer taskId, Color defaultColor, Task task) {
		Color styleColor = defaultColor;
		boolean found = false;
		// user selected style sheet
		if(styleSheet != null) {
			Style rowStyle = styleSheet.findStyle(taskId);
			if(null != rowStyle) {
				found = true;
				styleColor = rowStyle.getFillColor();
			}
		}
		// no row style - derive from the task state
		if(!found) {

			boolean manual = false;
			Object constraintType = task.getValue(226);
			if(constraintType != null)
				manual = constraintType == TaskMode.MANUALLY_SCHEDULED ? true :false;
			if(manual)
				styleColor = Style.MANUAL_COLOR;

			// tagged as milestone
			boolean isMilestone_ = (Boolean)task.getValue(11);
			if(isMilestone_) {
				Style summaryStyle = null;
				if(styleSheet != null) 
					summaryStyle = styleSheet.findStyle(Main_strings[7]);
				if(null != summaryStyle)
					styleColor = summaryStyle.getTextColor();
				else
					styleColor = this.summaryColor;
			}

			// resource assigned sub styles
			if(task.isResourceAssigned()) {
				Style resourceStyle = null;
				if(styleSheet != null) 
					resourceStyle = styleSheet.findStyle(Main_strings[6]);
				if(resourceStyle != null)
					styleColor = resourceStyle.getFillColor();
				else
					styleColor = this.resourceColor;
			}
		}
		return styleColor; 
	}
	
	private Color colorFor(Integer taskId, Color milestoneColor) {
		if(null != styleSheet) {
			Style rowStyle = styleSheet.findStyle(taskId);
			if(null != rowStyle)
				return rowStyle.getTextColor();
		}
		return milestoneColor;
	}

	/**
	 * Scroll to specific task
	 * @param wID id of the task to show
	 */
	public void scrollToTask(Integer wID) {
		// make sure task still exists
		BarGeometry bar = barsByTaskId.get(wID);
		boolean found = ( null != bar );
		if(found) {
			Point p = bar.getAnchor();
			Rectangle rv2 = getVisibleRect();
			Rectangle r = new Rectangle(p, new Dimension(rv2.width - 40, 10) );
			scrollRectToVisible(r);
		} else {
			Messages.logSevere(Main_strings[5]);
		}
	}

}
