package com.brabeza.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

public class InfoPanel extends PaintablePanel {

	public static int width = 228;
	public static int height = 76;

	private Rectangle bounds = null;
	
	@Override
	public int getRowHeight(){
		return width;
	}
	
	@Override
	public int getColumnWidth(){
		return height;
	}
	
	public InfoPanel(AppContext appContext, TreeView treeView){
		super(appContext, treeView);
		setPreferredSize( new Dimension(width, height) );
		this.selectedRow = rowCount + 220 + 5;
		this.selectedColumn = columnCount + 74;
	}
	
	public void paintInfo(Graphics g){
        boolean oldDebug = alternateMode;
		int marginX = 20;
		int marginY = 15;
		int paddingX = 70;
		FontMetrics fm = getFontMetrics(labelFont);
		
		String title = model.getTitle();
		if (title != null)
		{
			title = fitText( fm, g, title, 220-paddingX );
		}
		canvas.addLabel(true, title, marginX, marginY);
		canvas.addColor(true, textColor);

		int gapX = 5;
		int gapY = 3;
		int valueX = marginX + 90 + gapX;
		int labelY = marginY + 18 + gapY;

		title = model.getTitle();
		String valueText = fitText( fm, g, model.getDetail(), 150 );
		canvas.addLabel(true, strings[1] + model.getValueA(), marginX, labelY);
		canvas.addLabel(true, strings[0] + model.getValueB(), valueX, labelY);

		canvas.addLabel(true, strings[4] + model.getValueC(), marginX, labelY+18);
		canvas.addLabel(true, strings[2] + model.getValueD(), valueX, labelY+18);

		canvas.addLabel(true, strings[3] + valueText, marginX, labelY+36);

		canvas.addColor(true, Color.BLACK);
		canvas.addFont(true, labelFont);
        if( SPVFrame.messageCount != 0 ) alternateMode = !oldDebug;
	}

	@Override
	public void paintColors(Graphics g, Color defaultColor, Color activeColor){
		int borderWidth = 1;
		paintInfo(g);
		drawGrid(rowCount, columnCount, (rowCount + 220) - 10 + 18, defaultColor);
		drawProgress(defaultColor, activeColor);
		canvas.addRect(true, rowCount, columnCount, this.selectedRow, this.selectedColumn);

		if( model.isActive() ){
			canvas.addRect(true, rowCount + borderWidth, columnCount + borderWidth, this.selectedRow, this.selectedColumn);			
		}

		canvas.addColor(true, activeColor);
		canvas.addLine(true, rowCount + borderWidth, columnCount + borderWidth, this.selectedRow, this.selectedColumn);
        bounds = new Rectangle(rowCount + borderWidth, columnCount + borderWidth, this.selectedRow, this.selectedColumn);
        refresh();
	}
    
	private void drawProgress(Color defaultColor, Color activeColor){
		if( model.getProgress() == 100 )
		{
			canvas.addFilledRect(true, rowCount+18, columnCount, (rowCount + 220) - 10, columnCount + 74);
			canvas.addFilledRect(true, rowCount+18, columnCount + 74, (rowCount + 220) - 10, columnCount);
		}
		if( model.getProgress() > 0 && model.getProgress() < 100 )
		{
			canvas.addFilledRect(true, rowCount+18, columnCount, (rowCount + 220) - 10, columnCount + 74);
		}
		if( model.isActive() ){
			canvas.addColor(true, activeColor);
			if( !alternateMode ) return;
		}
		canvas.addColor(true, defaultColor);
	}

	private static final String[] strings;

	static {
		strings = new String[5];
		strings[0] = decode("F\u007f*\u0011\u0005"/* Dur: */);
		strings[1] = decode("KNb\u000b"/* ID: */);
		strings[2] = decode("Dc6\u0011\u0005"/* Fin: */);
		strings[3] = decode("Po+\u0011\u0005"/* Res: */);
		strings[4] = decode("Q~b\u000b"/* St: */);
	}

	// Unmasks a string constant by XOR with a repeating five-value key.
	private static String decode(String s){
		char[] chars = s.toCharArray();
		for( int i = 0; i < chars.length; i++ ){
			int key;
			switch( i % 5 ){
				case 0: key = 2; break;
				case 1: key = 10; break;
				case 2: key = 88; break;
				case 3: key = 43; break;
				default: key = 37; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
