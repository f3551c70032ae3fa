/*
 * Highlights text ranges with one painter chosen at construction, and keeps layered highlighting
 * permanently on.
 */
package com.brabeza.ui;

import java.awt.Color;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

public class SearchHighlighter extends DefaultHighlighter
{
   protected static final HighlightPainter defaultPainter =
         new SearchHighlightPainter(null);

   protected Highlighter.HighlightPainter painter;

   private static final String errorMessage = ""; 

   public SearchHighlighter( Color color )
   {
      // A null color selects the shared static defaultPainter, so all such highlighters share one
      // painter instance.
      painter = ( color == null ? defaultPainter : new SearchHighlightPainter( color ));
   }

   public Object highlightRange( int start, int end )
         throws BadLocationException
   {
      // Returns the tag from addHighlight, which the caller needs to remove or change this
      // highlight later.
      return addHighlight( start, end, painter );
   }

   @Override
   public void setDrawsLayeredHighlights( boolean newValue )
   {
      // Turning layering off throws IllegalArgumentException; a call with true keeps it on.
      if( newValue == false )
         throw new IllegalArgumentException( errorMessage);
      super.setDrawsLayeredHighlights( true );
   }
}
