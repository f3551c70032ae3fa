package com.brabeza.ui;

import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Highlighter;

public class MatchNavigator {

  /*
   * constructor
   */
  public MatchNavigator() { 
  }

  /*
   * constructor
   */
  public MatchNavigator(Vector matches) { 
    this.matches = matches;
  }

  /*
   * return all matches
   */
  public Vector getMatches() {
    return matches;
  }

  /*
   * return current match index
   */
  public int getIndex() {
    return index;
  }

  /*
   * select the match at given index
   */
  public void selectIndex(JEditorPane viewer, int index) {
    if (index >= matches.size()) throw new IllegalArgumentException(strings[1]);
    this.index = index;
    highlightCurrent(viewer);
  }

  /*
   * go to next match
   */
  public void selectNext(JEditorPane viewer) {
    index = index == (matches.size() - 1)?  0 : index + 1;
    highlightCurrent(viewer);
  }

  /*
   * go to previous match
   */
  public void selectPrevious(JEditorPane viewer) {
    index = index == 0?  matches.size() - 1 : index - 1;
    highlightCurrent(viewer);
  }

  /*
   * go to the match enclosing given offset
   */  
  public void selectAtOffset(ViewerPane viewer, int offset) {
    int index = -1;
    for (int i = 0; i < matches.size(); i++) {
      MatchRange MatchRange = (MatchRange)matches.get(i);
      int start = MatchRange.getStart();
      if (start > offset) continue;
      if (MatchRange.getEnd() < offset) continue;
      index = i;
      break;
    }

    // no match encloses the offset
    if (index < 0) return;
    this.index = index;
    highlightCurrent(viewer);
  }

  /*
   * highlight current MatchRange
   */
  public void highlightCurrent(JEditorPane viewer) {
    SearchHighlighter hiliter = (SearchHighlighter)viewer.getHighlighter();

    // turn off any previous UnderlinePainter
    Highlighter.Highlight [] highlights = hiliter.getHighlights();
    for (int i = 0; i < highlights.length; i++) {
      Highlighter.Highlight highlight = highlights[ i ];
      Object painter = highlight.getPainter();
      if (painter instanceof SearchHighlightPainter) hiliter.removeHighlight(highlight);
    }

    // turn on UnderlinePainter at position of new MatchRange
    MatchRange MatchRange = (MatchRange)matches.get(index);
    try {
      int start = MatchRange.getStart();
      hiliter.highlightRange(start, start + MatchRange.getText().length());
    }  catch (BadLocationException e) {
      Messages.logSevere(strings[0] + e.getMessage());
    } 
  }

  /*
   * private data members
   */
  private Vector matches = null;
  private int index      = 0;
  private static final String [] strings;

  static {    
    String [] temp = new String[2];
    temp[ 0 ] = xor1(" \u001aR3QC\u001bH+\u0015\u0016\u001bC:G\u000f\u001cI:\u0015\u0017\u001dB\u007fY\n\u001bLe\u0015"/* Could not underline the link:  */);
    temp[ 1 ] = xor1("-\u001a\u00073\\\r\u001e\u0007>AC\u0001O6FC\u001cI;P\u001b"/* No link at this index */);
    strings = temp;
  }

  /*
   * decode the input
   */
  private static String xor1(String input) {
    char [] array = input.toCharArray();
    for (int i = 0; i < array.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 99; break;
        case 1: key = 117; break;
        case 2: key = 39; break;
        case 3: key = 95; break;
        default: key = 53; break;
      }
      array[ i ] ^= key;
    }
    return new String(array).intern();
  }

}
/* end MatchNavigator.java */
