/*
 * Buttons that paint a vertical two-colour gradient behind their normal content while hovered and
 * enabled. Each constructor registers a HoverListener through initialize and appends the button to
 * a shared static list, which resetAllHover walks to clear hover flags. The hover handlers set or
 * clear hovered and repaint, and paintComponent reads that flag to choose plain or gradient
 * painting.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;

@SuppressWarnings("serial")
public class RibbonButton extends JButton{

  boolean hovered;
  Color topColor;
  Color bottomColor;

  /**
   * Created by the first constructor call, so resetAllHover needs at least one button to have been
   * built.
   */
  static ArrayList< RibbonButton> instances = null;

  public RibbonButton(){

	initialize();
	setGradientColors( Color.WHITE, new Color( 255, 229, 104));

	if( null == instances){
	  instances = new ArrayList< RibbonButton>();
	}
	instances.add( this);
  }

  public static void resetAllHover(){

	// When LinkedPanel.count is non-zero the loop stops after clearing the first button in the
	// list; when it is zero every button is cleared.
	int k = LinkedPanel.count;

	for( Iterator< RibbonButton> iterator = instances.iterator(); iterator.hasNext();){

	  iterator.next().hovered = false;
	  if( 0 != k){
		break;
	  }
	}
  }

  public void initialize(){

	hovered = false;
	addMouseListener( new HoverListener( this));
  }

  public void setGradientColors( Color top, Color bottom){

	this.topColor = top;
	this.bottomColor = bottom;
  }

  private void onMouseEntered( MouseEvent e){

	hovered = true;
	repaint();
  }

  private void onMouseExited( MouseEvent e){

	hovered = false;
	getParent().repaint();
  }

  @Override
  public void paintComponent( Graphics g){

	Graphics2D g2d = ( Graphics2D) g;
	Object renderHint;

	renderHint = g2d.getRenderingHint( RenderingHints.KEY_ANTIALIASING);
	Object textRenderHint = g2d.getRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING);

	if( !( hovered && isEnabled())){ // the gradient is only painted for hovered, enabled buttons

	  g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	  g2d.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

	  super.paintComponent( g2d);

	  // The saved hints are put back because the same Graphics is used for the rest of the
	  // painting.
	  g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, renderHint);
	  g2d.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, textRenderHint);

	  return;
	}

	g2d.getClipBounds();
	Rectangle r = getBounds();
	int w = r.width;
	int h = r.height;
	Paint p = g2d.getPaint();
	// The gradient runs from topColor at y 0 to bottomColor at y h/2 and stays bottomColor below,
	// e.g. for h = 24 rows 12 to 23 are solid bottomColor.
	g2d.setPaint( new GradientPaint( 0, 0, topColor, 0, h / 2, bottomColor));
	g2d.fillRect( 0, 0, w, h);
	g2d.setPaint( p);

	g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	g2d.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

	super.paintComponent( g2d);

	g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, renderHint);
	g2d.setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING, textRenderHint);
  }

  static void onMouseEntered( RibbonButton instance, MouseEvent e){

	instance.onMouseEntered( e);
  }

  static void onMouseExited( RibbonButton instance, MouseEvent e){

	instance.onMouseExited( e);
  }
}
