package com.brabeza.ui;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PathValidator {

  /**
   * Validate the entries of a path against two patterns.
   *
   * @param path
   *            the path to validate
   *
   * @throws IOException
   *   if any entry of the path matches one of the patterns
   */
  public static void validatePathEntries(String path) throws IOException {
    String[] entries = path.split(Pattern.quote(System.getProperty(PathValidator.strings[3])));

    String rootPath = "";
    String firstExpression = PathValidator.strings[1];
    String secondExpression = PathValidator.strings[0];

    Pattern firstPattern = Pattern.compile(firstExpression);
    Pattern secondPattern = Pattern.compile(secondExpression);

    for (String entry : entries) {
      Matcher firstMatcher = firstPattern.matcher(entry);
      Matcher secondMatcher = secondPattern.matcher(entry);

      //reject the path if any entry matches either pattern
      if (firstMatcher.find() || secondMatcher.find()) {
        throw new IOException(PathValidator.strings[2]);
      }
    }

  }

  private static final String[] strings;

  static {
    String[] encoded = { "H\u0009@\u000f"/* \x00 */, "J-^c>0"/* ^\.\.$ */, "]\u001f\u0006^|}\u0015POq`\u0019PZ~`\u0003\u0009"/* Invalid path entry */, "r\u0018\u001cZ>g\u0014\u0000^bu\u0005\u001fM"/* file.separator */ };
    String[] decoded = new String[encoded.length];
    for (int entry = 0; entry < encoded.length; entry++) {
      char[] chars = encoded[entry].toCharArray();
      int index = 0;
      // every character is XORed with a mask repeating every five positions
      do {
        int mask;
        switch (index % 5) {
          case 0:
            mask = 20;
            break;
          case 1:
            mask = 113;
            break;
          case 2:
            mask = 112;
            break;
          case 3:
            mask = 63;
            break;
          default:
            mask = 16;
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
