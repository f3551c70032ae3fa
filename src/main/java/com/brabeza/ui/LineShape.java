package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class LineShape extends PainterBase {
  /** The starting point **/
  float x1, y1;
  /** The ending point **/
  float x2, y2;

  final DrawCommandList painter;

  /**
   * LineShape constructor
   * @param lx1 starting x coordinate
   * @param ly1 starting y coordinate
   * @param lx2 ending x coordinate
   * @param ly2 ending y coordinate
   */
  public LineShape(DrawCommandList painter, float lx1, float ly1, float lx2, float ly2) {
    this.painter = painter;
    x1 = lx1;
    y1 = ly1;
    x2 = lx2;
    y2 = ly2;
  }

  /**
   * Paint the line on the graphics port
   */
  void paint(final Graphics2D g) {
    final Rectangle bounds = DrawCommandList.boundsOfSpan(painter, (int)x1, (int)y1, (int)x2, (int)y2);
    if (DrawCommandList.intersectsClip(painter, g, bounds))
      g.drawLine((int)x1, (int)y1, (int)x2, (int)y2);
  }
}
