/*
 * Holds a dated, labelled float value with an integer code. Records sort by date but are equal and
 * hash by code alone, so two records with the same code and different dates compare non-zero yet
 * are equal.
 */
package com.brabeza.ui;

import java.util.Date;

public class DatedRecord implements Comparable {
  private Date date;
  private String label;
  private float value;
  private int code;

	private static final String[] stringTable;

	public DatedRecord(Date date, String label, float value, int code) {
		this.date = date;
		// A null label stays null; otherwise leading and trailing whitespace is trimmed.
		if (null != label) {
			this.label = label.trim();
		}
		this.value = value;
		this.code = code;

  }

  public Date getDate() {
    return date;
  }

  public String getLabel() {
    return label;
  }

  public float getValue() {
    return value;
  }

  public String toString() {
    return stringTable[1] + label + stringTable[0] + date + stringTable[0] + value + "";
  }

  public int compareTo(Object other) {
    DatedRecord datedRecord = (DatedRecord) other;
    // Throws ClassCastException for a non-DatedRecord argument and NullPointerException when
    // either date is null.
    return date.compareTo(datedRecord.date);
  }

  public boolean equals(Object other) {
      if (this == other) return true;
      if (other == null || getClass() != other.getClass()) return false;
	  
      DatedRecord that = (DatedRecord) other;
      if (this.code != that.code) return false;
	  
      return true;
    }

    public int hashCode() {
        return this.code;
    }

	static {
		String[] encoded = { "", "" };
		int[] key = { 17, 44, 90, 119, 100 };
		stringTable = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			stringTable[n] = decode(encoded[n], key);
		}
	}

	// reverses the XOR encoding of the string table
	private static String decode(String encoded, int[] key) {
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			// The key repeats, so character n is XORed with key[n % key.length]; with a five-entry
			// key, character 7 uses key[2].
			chars[n] = (char) (chars[n] ^ key[n % key.length]);
		}
		return new String(chars).intern();
	}
}
