/*
 * Abstract Swing base for chart panels that paint through a DrawCommandList. The list is cleared
 * on each paint, the subclass's paintColors runs with alternate or normal colors chosen by the
 * model, and the list is then replayed at a zoom-dependent scale. The static active field holds
 * the panel refreshed last, so the previous one is repainted when another takes over.
 * selectCurrent pushes the model's selected task into the tree view, and fitText cuts strings to a
 * pixel width.
 */
package com.brabeza.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import com.brabeza.Task;

public abstract class PaintablePanel extends JComponent
  implements ChartStyle
{

  public static PaintablePanel active;

  public boolean needsRepaint = false;

  private TreeView tree;

  public DrawCommandList canvas = new DrawCommandList();

  public AppContext model = null;

  public int[] hitRows = null;

  public int[] xCoords;

  public int[] yCoords;

  public int[] widths;

  public int rowCount;

  public int columnCount;

  public int selectedRow;

  public int selectedColumn;
  public static boolean alternateMode = false;

  public boolean accepts(int x, int y)
  {
    return true;
  }

  public abstract void paintColors(Graphics paramGraphics, Color paramColor1, Color paramColor2);

  public PaintablePanel(AppContext model, TreeView tree)
  {
    this.model = model;
    this.tree = tree;
    addMouseListener(new ClickAdapter(this));
  }

  /**
   * Finds the task for the model's selected key, shows it in the tree, marks the tree's graph
   * canvas dirty and flags this panel so the next refresh makes it active.
   */
  public void selectCurrent() {
    Integer key = this.model.getSelectedKey();
    Task toSelect = SPVFrame.getDocument().findTask(key);
    this.tree.setValue(toSelect);
    this.tree.getGraphCanvas().setDirty(true);
    this.needsRepaint = true;
  }

  /**
   * Zoom levels 0 to 4 give 10, 25, 50, 75 and 100 percent of i with integer division, e.g. level
   * 3 and i = 100 give 75; any other level yields 0.
   */
  public int scaleByLevel(int i) {
    switch (this.tree.getZoomLevel()) { 
    case 0: return i / 10;
    case 1: return i / 4;
    case 2: return i / 2;
    case 3: return 3 * i / 4;
    case 4: return i;
    }
    return 0;
  }

  public void drawGrid(int x, int y, int offset, Color backgroundColor) {
    boolean local1 = alternateMode;

    // Rows start 20 pixels in and step down by sep - spacing = 19, so three rows sit at y+20, y+39
    // and y+58, each ending at offset - 20; with alternateMode set only the first row is added and
    // the background color is skipped.
    int n = 3; int spacing = 1; int sep = 20; int ix = x + sep; int iy = y + sep; int xMax = offset - sep;
    for (int i = spacing; i <= n; i++) {
      this.canvas.addFilledRect(true, ix, iy, xMax, iy);
      iy = iy + sep - spacing;
      if (local1) return;
      if (local1)
      {
        break;
      }
    }
    this.canvas.addColor(true, backgroundColor);
  }

  public synchronized void paintComponent(Graphics g)
  {
    Graphics2D g2d = (Graphics2D)g;

    setBackground(Color.WHITE);
    super.paintComponent(g2d);
    // Anything queued on the canvas before this paint, such as refresh colors, is discarded here.
    this.canvas.clear();
    SPVFrame.endBusyQuietly();

    // Alternate models paint with alternate colors, plus a normal pass when the static
    // alternateMode is set; other models get only the normal pass.
    if (this.model.isAlternate())
    {
      paintPrimary(g);

      if (alternateMode) {
        paintSecondary(g);
      }
    }
    else
    {
      paintSecondary(g);
    }

    // The scale factor is the zoom percentage over 100, e.g. 0.5 at level 2.
    g2d.scale(scaleByLevel(100) / 100.0, scaleByLevel(100) / 100.0);
    this.canvas.paintAll(g2d);
  }

  public void paintPrimary(Graphics g)
  {
    paintColors(g, ALTERNATE_COLOR, ALTERNATE_FILL);
  }

  public void paintSecondary(Graphics g)
  {
    paintColors(g, NORMAL_COLOR, NORMAL_FILL);
  }

  /**
   * Repaints the other panel that was active before, then queues one color: light gray if this
   * panel needs repainting or is already active, otherwise the alternate or normal color per the
   * model; with alternateMode set, the early returns are skipped and later colors are queued too.
   */
  public void refresh()
  {
    boolean local1 = alternateMode;

    if ((active != null) && (active != this)) {
      active.repaint();
    }
    if ((this.needsRepaint) || (active == this))
    {
      this.canvas.addColor(true, Color.LIGHT_GRAY);
      active = this;
      this.needsRepaint = false;
      if (!local1)
        return;
    }
    if (this.model.isAlternate()) {
      this.canvas.addColor(true, ALTERNATE_COLOR);
      if (!local1)
        return;
    }
    this.canvas.addColor(true, NORMAL_COLOR);
  }
  public static String fitText(FontMetrics fm, Graphics g, String s, int wid) {
    boolean local1 = alternateMode;

    String answer = s;
    if (answer == null)
      return "";
    if ((int)fm.getStringBounds(s, g).getWidth() < wid) {
      return s;
    }

    // Walks prefix lengths downward; the first prefix narrower than wid loses one more character,
    // e.g. if "Hel" is the first fit the result is "He". An empty prefix fits any positive wid and
    // gives ""; if wid is 0 or less, s returns unchanged, as it also does when alternateMode stops
    // the loop after one pass.
    for (int last = s.length(); last >= 0; ) {
      if ((int)fm.getStringBounds(s, 0, last, g).getWidth() < wid)
      {
        answer = s.substring(0, Math.max(last - 1, 0));
        last = -1;
      }
      last--; if (local1) {
        break;
      }
    }

    return answer;
  }
}
