package com.brabeza.ui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class MarginVerifier extends InputVerifier {

  JComponent component;

  final PrintSetupPanel owner;

  public MarginVerifier(PrintSetupPanel owner) {
    super();
    this.owner = owner;
  }

  private void showError(String message) {
    component.setInputVerifier(null);

    JOptionPane.showMessageDialog(null, message, MarginVerifier.strings[5], JOptionPane.ERROR_MESSAGE);

    component.setInputVerifier(this);
  }

  /**
   * Verify the specified Component.
   *
   * @param component The Component to verify.
   * @return `true` if the object is considered valid; `false` otherwise.
   */
  @Override
  public boolean verify(JComponent component) {
    final boolean debugMode = PrintSetupPanel.debugMode;
    this.component = component;

    JTextField tf = (JTextField) component;
    int marginIndex = (Integer) tf.getClientProperty(MarginVerifier.strings[1]);
    String marginValue = tf.getText().trim();

    final int LEFT = 0;
    final int TOP = 1;
    final int RIGHT = 2;
    final int BOTTOM = 3;

    //margin value shouldn't be blank
    if (marginValue.equals("")) {
      showError(MarginVerifier.strings[3]);

      return false;
    }

    //margin value should be a number
    Float value;
    try {
      value = Float.parseFloat(marginValue);
    } catch (NumberFormatException e) {
      showError(MarginVerifier.strings[4]);

      return false;
    }

    //margin value should be at least 0.5
    if (value < 0.5) {
      showError(MarginVerifier.strings[0]);

      return false;
    }

    //make sure margins are not set too high
    double pageWi = owner.settings.getScale() / 72.0;
    double pageHi = owner.settings.getOffset() / 72.0;

    double marginLeft = owner.settings.getLeftMargin() / 72.0;
    double marginTop = owner.settings.getTopMargin() / 72.0;
    double marginRight = owner.settings.getBottomMargin() / 72.0;
    double marginBottom = owner.settings.getRightMargin() / 72.0;
    double marginR = owner.settings.getLeftMargin() / 72.0;
    double marginB = owner.settings.getRightMargin() / 72.0;

    double printableWidth = pageWi == 0 ? 0 : (pageWi - marginLeft - marginRight);
    double printableHeight = pageHi - marginTop - marginBottom;

    //changed value depends on marginIndex
    switch (marginIndex) {
      case LEFT:
        marginR = value;

        if (!debugMode) {
          break;
        }
      case TOP:
        printableWidth = value;

        if (!debugMode) {
          break;
        }
      case RIGHT:
        marginB = value;

        if (!debugMode) {
          break;
        }
      case BOTTOM:
        printableHeight = value;
    }

    if (pageWi - marginR - printableWidth <= 0 || pageHi - marginB - printableHeight <= 0) {
      showError(MarginVerifier.strings[2]);
      return false;
    }

    //if we reached this far, everything was ok so we can apply changes
    owner.applyMargins();
    return true;
  }

  private static final String[] strings;

  static {
    String[] encoded = {
        "'GX\u0007~\u000fGI\u00087\u000c\u0006V\u001a-\u0016\u0006Y\n~\u0003R\u001b\u0003;\u0003UOOnL\u0013\u001b\u00060\u0001N\u0015"/* Each margin must be at least 0.5 inch. */,
        "\u000bH_\n&"/* index */,
        "6N^O3\u0003T\\\u00060\u0011\u0006Z\u001d;BRT\u0000~\u000eGI\u0008;B@T\u001d~\u0016N^O.\u0003V^\u001dp"/* The margins are too large for the paper. */,
        "2J^\u000e-\u0007\u0006^\u0001*\u0007T\u001b\u000e~\u000fGI\u00087\u000c\u0008"/* Please enter a margin. */,
        "2J^\u000e-\u0007\u0006^\u0001*\u0007T\u001b\u000e~\u000cSV\r;\u0010\u0008"/* Please enter a number. */,
        "/GI\u00087\u000cU"/* Margins */
    };
    String[] decoded = new String[encoded.length];
    for (int entry = 0; entry < encoded.length; entry++) {
      char[] chars = encoded[entry].toCharArray();
      int index = 0;
      // every character is XORed with a mask repeating every five positions
      do {
        int mask;
        switch (index % 5) {
          case 0:
            mask = 98;
            break;
          case 1:
            mask = 38;
            break;
          case 2:
            mask = 59;
            break;
          case 3:
            mask = 111;
            break;
          default:
            mask = 94;
            break;
        }
        chars[index] = (char) (chars[index] ^ mask);
        index++;
      } while (index < chars.length);
      decoded[entry] = new String(chars).intern();
    }
    strings = decoded;
  }
}
