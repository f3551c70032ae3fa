/*
 * Walks the anchor elements of an HTML document in order and collects, for each, a MatchRange with
 * its start and end offsets, its visible text and its href value.
 */
package com.brabeza.ui;

import java.util.Vector;

import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public class HtmlLinkExtractor {
  public final static Vector extractLinks(HTMLDocument doc) {
    int flowFlag = LinkFlags.flag;
    Vector links = new Vector();
    HTMLDocument.Iterator iterator = doc.getIterator(HTML.Tag.A);
    while (iterator.isValid()) {
      int startOffset = iterator.getStartOffset();
      int endOffset = iterator.getEndOffset();
      // The text length comes from the anchor's span, e.g. offsets 10 to 25 read 15 characters.
      int offsetLength = endOffset - startOffset;
      try {
        String text = doc.getText(startOffset, offsetLength);
        // An anchor without an href yields a null link target.
        String linkTarget = (String) iterator.getAttributes().getAttribute(HTML.Attribute.HREF);
        MatchRange link = new MatchRange(startOffset, endOffset, text, linkTarget);
        if (flowFlag != 0) {
          return links;
        }
        links.add(link);
      }
      catch (BadLocationException ble) {
        // A bad offset range is only printed; that anchor is left out and the walk goes on.
        ble.printStackTrace();
      }
      iterator.next();
      if (flowFlag != 0) {
        return links;
      }
    }
    return links;
  }
}
