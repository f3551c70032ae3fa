package com.brabeza.ui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.ImageObserver;
import java.util.Iterator;
import java.util.LinkedList;

public class DrawCommandList extends LinkedList<PainterBase>
{
    public boolean clipEnabled = false; // Culling test is disabled by default
    private static final String MESSAGE;

    static
    {
        // Decode the message text
        char[] chars = "#r5>-\u0005{'w'\u0010:1l,\u0016:3q<\u001b~pp&\u0003:2{i\u0014u=n<\u0003\u007f40"/* The drawing area could not be computed. */.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0: key = 119; break;
                case 1: key = 26; break;
                case 2: key = 80; break;
                case 3: key = 30; break;
                default: key = 73; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        MESSAGE = new String(chars).intern();
    }

    private boolean intersectsClip(Graphics2D g2d, Rectangle rect)
    {
        if (!clipEnabled)
            return true;
        if (rect == null)
            return true;

        boolean result = true;
        Rectangle cr = null;
        Object obj = g2d.getClip();
        if (obj instanceof Rectangle)
        {
            cr = (Rectangle) obj;
            result = rect.intersects(cr);
        }
        return result;
    }

    private boolean intersectsShapeClip(Graphics2D g2d, Shape shape)
    {
        if (!clipEnabled)
            return true;
        boolean result = true;
        Rectangle cr = null;
        Object obj = g2d.getClip();
        if (obj instanceof Rectangle)
        {
            cr = (Rectangle) obj;
            result = shape.intersects(cr);
        }
        return result;
    }

    private Rectangle boundsOfPoints(int[] pointsx, int[] pointsy, int n)
    {
        Rectangle result = null;

        int x1 = Integer.MAX_VALUE;
        int x2 = Integer.MIN_VALUE;
        int y1 = Integer.MAX_VALUE;
        int y2 = Integer.MIN_VALUE;
        for (int i = 0; i < n; i++)
        {
            int px = pointsx[i];
            int py = pointsy[i];
            if (px < x1) x1 = px;
            if (px > x2) x2 = px;
            if (py < y1) y1 = py;
            if (py > y2) y2 = py;
        }
        try
        {
            result = new Rectangle(x1, y1, x2-x1, y2-y1);
        }
        catch( Exception ex )
        {
            Messages.showInfo( MESSAGE );
        }
        return result;
    }

    private Rectangle boundsOfSpan(int x1, int y1, int x2, int y2)
    {
        Rectangle result = null;

        int minX = Math.min( x1, x2 )-1;
        int maxX = Math.max( x1, x2 )+1;
        int minY = Math.min( y1, y2 )-1;
        int maxY = Math.max( y1, y2 )+1;
        try
        {
            result = new Rectangle( minX, minY, maxX-minX, maxY-minY );
        }
        catch( Exception ex )
        {
            Messages.showInfo( MESSAGE );
        }
        return result;
    }

    public void addImage(boolean front, Image img, float x, float y,
            ImageObserver observer)
    {
        ImageDrawer drawer = new ImageDrawer(this, img, x, y, observer);
        if (front)
        {
            addFirst(drawer);
            return;
        }
        addLast(drawer);
    }

    public void addText(boolean front, String str, double x, double y,
            double angle, Font font, Double rotx, Double roty)
    {
        RotatedText dr = new RotatedText(this, str, x, y, angle, font, rotx, roty);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addColor(boolean front, Color color)
    {
        ColorPaint dr = new ColorPaint(this, color);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addFont(boolean front, Font font)
    {
        FontCommand dr = new FontCommand(this, font);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addPolyline(boolean front, int xpoints[], int ypoints[],
            int n)
    {
        PolylineDrawer dr = new PolylineDrawer(this, xpoints, ypoints, n);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addPolygon(boolean front, int xpoints[], int ypoints[],
            int n)
    {
        PolygonDrawer dr = new PolygonDrawer(this, xpoints, ypoints, n);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addLine(boolean front, float x1, float y1, float x2, float y2)
    {
        LineDrawer dr = new LineDrawer(this, x1, y1, x2, y2);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addCircle(boolean front, float x, float y, float r)
    {
        DashedLineRenderer dr = new DashedLineRenderer(this, x, y, r);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addRect(boolean front, float x, float y, float width, float height)
    {
        FilledRectangle dr = new FilledRectangle(this, x, y, width, height);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addArc(boolean front, float x, float y, float w, float h,
            float startAngle, float arcAngle)
    {
        RoundRectPainter dr = new RoundRectPainter(this, x, y, w, h, startAngle,
                arcAngle);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addRoundRect(boolean front, float x, float y, float w,
            float h, float arcWidth, float arcHeight)
    {
        RoundedRectShape dr = new RoundedRectShape(this, x, y, w, h, arcWidth,
                arcHeight);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addLabel(boolean front, String name, float x, float y)
    {
        ClippedText dr = new ClippedText(this, name, x, y);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addLabelInShape(boolean front, String name, float x, float y, Shape clipShape)
    {
        ClippedText dr = new ClippedText( this, name, x, y, clipShape );
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }
    
    public void addCenteredLabel(boolean front, String name, float x, float y)
    {
        ClippedText2 dr = new ClippedText2(this, name, x, y);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }

    public void addFilledRect(boolean front, float x1, float y1, float width, float height)
    {
        LineShape dr = new LineShape(this, x1, y1, width, height);
        if (front)
        {
            addFirst(dr);
            return;
        }
        addLast(dr);
    }
    
    public synchronized void paintAll(Graphics2D g2d)
    {
        if (isEmpty())
            return;
        Iterator<PainterBase> iterator = iterator();
        int cnt = size();
        for( int i=0; i<cnt; i++ )
        {
            PainterBase item = (PainterBase) iterator.next();
            item.paint(g2d);
        }
    }

    // Accessors used by the draw commands
    static boolean intersectsClip(DrawCommandList list, Graphics2D g2d, Rectangle rect)
    {
        return list.intersectsClip(g2d, rect);
    }

    static Rectangle boundsOfPoints(DrawCommandList list, int[] pointsx, int[] pointsy, int n)
    {
        return list.boundsOfPoints(pointsx, pointsy, n);
    }

    static boolean intersectsShapeClip(DrawCommandList list, Graphics2D g2d, Shape shape)
    {
        return list.intersectsShapeClip(g2d, shape);
    }

    static Rectangle boundsOfSpan(DrawCommandList list, int x1, int y1, int x2, int y2)
    {
        return list.boundsOfSpan(x1, y1, x2, y2);
    }
}
