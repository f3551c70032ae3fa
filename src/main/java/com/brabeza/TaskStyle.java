/*
 * Holds an immutable set of cell font attributes (font name, size, bold, italic, underline and
 * foreground and background colours), read back through plain getters. The static factory builds
 * one from an MPXJ FontStyle, taking only the name and size from a fallback style when the file's
 * font leaves them unset, while bold, italic, underline and both colours always come from the
 * file's style.
 */
package com.brabeza;

import java.awt.Color;

import net.sf.mpxj.mpp.FontStyle;

/**
 * The font style of table cells.
 */
public class TaskStyle {
    private final String fontName;
    private final int fontSize;
    private final boolean bold;
    private final boolean italic;
    private final boolean underlined;
    private final Color foreground;
    private final Color background;

    public TaskStyle(String fontName, int fontSize, boolean bold, boolean italic, boolean underlined,
                     Color foreground, Color background) {
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.foreground = foreground;
        this.background = background;
    }

    /** From a font style of the file; the font of fallback where the file names none. */
    static TaskStyle of(FontStyle style, TaskStyle fallback) {
        // With no style the fallback object itself is returned, not a copy.
        if (style == null) {
            return fallback;
        }
        // Fallback must be non-null once a style is given. For example, a style with no font base
        // but bold set gives the fallback's name and size with bold on.
        String name = fallback.fontName;
        int size = fallback.fontSize;
        if (style.getFontBase() != null) {
            if (style.getFontBase().getName() != null) {
                name = style.getFontBase().getName();
            }
            // A size of zero or below counts as unset and keeps the fallback size.
            if (style.getFontBase().getSize() > 0) {
                size = style.getFontBase().getSize();
            }
        }
        Color background = style.getBackgroundColor();
        // A white background is stored as null, so callers of getBackground see white and no fill
        // the same way.
        if (Color.WHITE.equals(background)) {
            background = null;
        }
        return new TaskStyle(name, size, style.getBold(), style.getItalic(), style.getUnderline(),
                style.getColor(), background);
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderlined() {
        return underlined;
    }

    public Color getForeground() {
        return foreground;
    }

    public Color getBackground() {
        return background;
    }
}
