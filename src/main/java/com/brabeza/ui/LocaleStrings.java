package com.brabeza.ui;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

/*
 * utility methods related to
 * locales and localization
 */
public class LocaleStrings {
  
  /*
   * standard strings 
   */
  public static Vector<String> labels = new Vector<>();

  static {
    labels.add("/");
    labels.add("-");
    labels.add(".");
  }

  public static final String systemValue = System.getProperty(xor2("Y\u0001r[\u001fL\rn_C^\u001cqL"/* file.separator */));

  /*
   * when set, indexOf and describeCount take alternate paths
   */
  public static boolean enabled = false;

  /*
   * make string for boolean value in locale
   */
  public static String toYesNo(Boolean bool) {
    return bool.booleanValue()? getLocalized(strings[0]) : getLocalized(strings[1]);
  }

  /*
   * check if string is equivalent to Yes
   */
  public static boolean isYes(String value) {
    String oops = value.toLowerCase();
    String dunno = getLocalized(strings[0]).toLowerCase(); 
    boolean doubt = oops.equals(dunno);
    doubt |= oops.equals(strings[6].toLowerCase());
    return doubt;
  }

  /*
   * localized string
   */
  public static String getLocalized(String key) {
    String value = "";
    try {
      ResourceBundle bundle = ResourceBundle.getBundle(strings[10]);
      value = bundle.getString(key);
      if (null == value) { return ""; }
      Locale lc = bundle.getLocale();
      if (lc.equals(LocaleConstants.customLocale7)) {
        try {
          value = new String(value.getBytes(), strings[7]);
        } catch (UnsupportedEncodingException x) {
          Messages.logSevere(strings[11] + lc.getLanguage());
        } 
      }
    } catch (MissingResourceException mx) {
      JOptionPane.showMessageDialog(null, strings[9] + mx.getMessage(), strings[8], JOptionPane.ERROR_MESSAGE);
      System.exit(0);
    } 
    return value;
  }

  /*
   * check if default locale
   */
  public static boolean isDefaultLocale() {
    try {
      ResourceBundle bundle = ResourceBundle.getBundle(strings[10]);
      return bundle.getLocale().equals(LocaleConstants.english);
    }  catch (MissingResourceException mx) {
      JOptionPane.showMessageDialog(null, strings[9] + mx.getMessage(), strings[8], JOptionPane.ERROR_MESSAGE);
      System.exit(0);
    } 
    return true;
  }

  /*
   * return index of particular string in strings array
   */
  public static int indexOf(String [ ] strings, String arg1) {
    int result = -1;
    if (null == strings || null == arg1) { return result; }

    for (int i = 0; i < strings.length; i++) {
      boolean match = strings[ i ].equals(arg1);
      if (enabled) {
        return match? 1 : 0;
      }
      if (match) {
        result = i;
        break;
      }
    }
    return result;
  }

  /*
   * count with a label chosen by kind
   */
  public static String describeCount(int kind, int count) {
    String result = null;
    switch (kind) {
      case 1: {
        result = getLocalized(strings[5]);
        if (!enabled) { break; }
      } 
      case 2: {
        result = getLocalized(strings[2]);
        if (!enabled) { break; }
      }
      case 3: {
        result = getLocalized(strings[4]);
        if (!enabled) { break; }
      }
      default: {
        result = getLocalized(strings[3]);
      } 
    }
    result += " ";
    result += Integer.toString(count);
    return result;
  }

  /*
   * array of encoded strings
   */
  private static final String [] strings;

  static {
    String [] buffer = new String[12];
    buffer[ 0 ] = xor2("\\\u0007sS^QFg[B"/* common.yes */);
    buffer[ 1 ] = xor2("\\\u0007sS^QFpQ"/* common.no */);
    buffer[ 2 ] = xor2("N\u001d\u007fLEZ\u001a0\u000c"/* quarter.2 */);
    buffer[ 3 ] = xor2("N\u001d\u007fLEZ\u001a0\n"/* quarter.4 */);
    buffer[ 4 ] = xor2("N\u001d\u007fLEZ\u001a0\r"/* quarter.3 */);
    buffer[ 5 ] = xor2("N\u001d\u007fLEZ\u001a0\u000f"/* quarter.1 */);
    buffer[ 6 ] = xor2("F\rm"/* yes */);
    buffer[ 7 ] = xor2("j<X\u0013\u0009"/* UTF-8 */);
    buffer[ 8 ] = xor2("r\u0001mMXQ\u000f>JTG\u001c"/* Missing text */);
    buffer[ 9 ] = xor2("~Hj[IKHqX\u0011K\u0000{\u001eAM\u0007yLPRHwM\u0011R\u0001mMXQ\u000f$\u001e"/* A text of the program is missing:  */);
    buffer[ 10 ] = xor2("L\u0018h"/* spv */);
    buffer[ 11 ] = xor2("j\u0006mKAO\u0007lJT[H{PRP\u000cwPV\u001f\u000eqL\u0011S\u0009pYD^\u000f{\u001e"/* Unsupported encoding for language  */);
    strings = buffer;
  }

  /*
   * utility method to decode string characters
   */
  private static char [ ] xor1(String sign) {
    char [ ] weight = sign.toCharArray();
    if (weight.length == 1) weight[ 0 ] ^= 49;
    for (int i = 0; i < weight.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 63; break;
        case 1: key = 104; break;
        case 2: key = 30; break;
        case 3: key = 62; break;
        default: key = 49; break;
      }
      weight[ i ] ^= key;
    }
    return weight;
  }

  /*
   * utility method to decode string
   */
  private static String xor2(String input) {
    char [ ] result = xor1(input);
    return new String(result).intern();
  }

}
