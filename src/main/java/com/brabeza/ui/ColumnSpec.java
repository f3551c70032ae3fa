/*
 * Describes one table column and holds a static key-to-integer cache that every instance shares.
 */
package com.brabeza.ui;

import java.util.HashMap;

/**
 * Column descriptor with a value cache shared by key.
 */
public class ColumnSpec {
	public String key;
	public int width, alignment, index;
	protected static HashMap<String,Integer> valueCache = new HashMap<String,Integer>();
	public static boolean flag;

	/**
	 * The third argument becomes alignment and the fourth becomes index.
	 */
	public ColumnSpec(String k, int w, int i, int f) {
		key=k; width=w; alignment=i; index=f;
	}

	/**
	 * A missing key yields 0, so a cached 0 reads the same as an absent entry.
	 */
	public static int lookupValue(String k) {
		Integer p = valueCache.get(k);
		if(null != p) return p.intValue();
		return 0;
	}

	protected void storeValue(int index, int value) {
		valueCache.put(key, value);
	}

	public static boolean isSpecialType(int t) {
		switch(t) {
			case 1:
			case 2:
			case 4:
			case 6:
			return true;
		}
		return false;
	}
}
