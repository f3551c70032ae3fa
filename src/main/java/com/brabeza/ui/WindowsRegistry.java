/*
 * Reads string values from the Windows registry by reflectively calling non-public methods of the
 * Preferences implementation class, taken from the class of the user root. The static block looks
 * up ten such methods by names decoded with xorToChars then xorToString and makes them accessible;
 * a failure is printed and leaves the fields not yet assigned null. The public readValue maps a
 * root constant to the system or user node, and the private readValue opens the key, queries one
 * value and closes the handle.
 */
package com.brabeza.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.prefs.Preferences;

public class WindowsRegistry {
	private static Preferences userRoot = java.util.prefs.Preferences.userRoot();
	private static Preferences systemRoot = java.util.prefs.Preferences.systemRoot();
	private static Class<? extends Preferences> userClass = userRoot.getClass();
	private static Method regOpenKey = null;
	private static Method regCloseKey = null;
	private static Method regQueryValueEx = null;
	private static Method regEnumValue = null;
	private static Method regQueryInfoKey = null;
	private static Method regEnumKeyEx = null;
	private static Method regCreateKeyEx = null;
	private static Method regSetValueEx = null;
	private static Method regDeleteKey = null;
	private static Method regDeleteValue = null;

	static {
		try {
			// Each parameter list must match the target method's signature exactly, or
			// getDeclaredMethod throws and the remaining lookups are skipped.
			regOpenKey = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class, byte[].class, int.class });
			regOpenKey.setAccessible(true);
			regCloseKey = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class });
			regCloseKey.setAccessible(true);
			regQueryValueEx = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class, byte[].class });
			regQueryValueEx.setAccessible(true);
			regEnumValue = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class, int.class, int.class });
			regEnumValue.setAccessible(true);
			regQueryInfoKey = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class });
			regQueryInfoKey.setAccessible(true);
			regEnumKeyEx = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class, int.class, int.class });
			regEnumKeyEx.setAccessible(true);
			regCreateKeyEx = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class, byte[].class });
			regCreateKeyEx.setAccessible(true);
			regSetValueEx = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class, byte[].class, byte[].class });
			regSetValueEx.setAccessible(true);
			regDeleteValue = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class, byte[].class });
			regDeleteValue.setAccessible(true);
			regDeleteKey = userClass.getDeclaredMethod(xorToString(xorToChars("")), new Class[] { int.class, byte[].class });
			regDeleteKey.setAccessible(true);
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static final String errorPrefix = xorToString(xorToChars(""));
	/**
	 * These are the Windows predefined key handles and the KEY_READ access mask, passed straight
	 * to the registry calls.
	 */
	private static final int HKEY_CURRENT_USER = 0x80000001;
	private static final int HKEY_LOCAL_MACHINE = 0x80000002;
	private static final int KEY_READ = 0x00020019;

	public static String readValue(int root, String key, String value) throws java.lang.IllegalArgumentException, java.lang.IllegalAccessException,
			java.lang.reflect.InvocationTargetException {

		if (root == HKEY_LOCAL_MACHINE) {
			return readValue(systemRoot, root, key, value);
		} else if (root == HKEY_CURRENT_USER) {
			return readValue(userRoot, root, key, value);
		} else {
			// Any root other than these two constants is rejected, with the number appended to
			// errorPrefix.
			throw new java.lang.IllegalArgumentException(errorPrefix + root);
		}

	}

	private static String readValue(Preferences prefs, int root, String key, String value) throws java.lang.IllegalArgumentException,
			java.lang.IllegalAccessException, java.lang.reflect.InvocationTargetException {
		// The open call returns a pair: handles[0] is the key handle and handles[1] the error
		// code, and any non-zero code makes this method return null.
		int[] handles = (int[]) regOpenKey.invoke(prefs, new Object[] { new Integer(root), toNullTerminatedBytes(key), new Integer(KEY_READ) });

		if (handles[1] != 0) {
			return null;
		}
		byte[] valb = (byte[]) regQueryValueEx.invoke(prefs, new Object[] { new Integer(handles[0]), toNullTerminatedBytes(value) });
		regCloseKey.invoke(prefs, new Object[] { new Integer(handles[0]) });

		// Bytes are decoded with the platform default charset, and trim removes any NUL or
		// whitespace at either end.
		return (valb != null ? new String(valb).trim() : null);
	}

	/**
	 * Each char is narrowed to its low 8 bits and a 0 byte is appended, e.g. "Ab" becomes {0x41,
	 * 0x62, 0}.
	 */
	private static byte[] toNullTerminatedBytes(String str) {
		byte[] result = new byte[str.length() + 1];
		for (int i = 0; i < str.length(); i++) {
			result[i] = (byte) str.charAt(i);
		}
		result[str.length()] = 0;
		return result;
	}

	/**
	 * First decoding step of an obfuscated string constant: a single character is toggled with 0x79, longer strings are
	 * returned unchanged.
	 */
	private static char[] xorToChars(String s) {
		char[] result = s.toCharArray();
		if (result.length == 1) {
			result[0] = (char) (result[0] ^ 0x79);
		}
		return result;
	}

	/**
	 * Decodes an obfuscated string constant in place with a repeating five-value XOR key.
	 */
	private static String xorToString(char[] s) {
		for (int i = 0; i < s.length; i++) {
			// The key is picked by position mod 5, e.g. index 6 gives 1 and so 0x46; XOR is its
			// own inverse, so applying the same key again restores the input.
			s[i] = (char) (s[i] ^ ((i % 5 == 0) ? 0x2c : (i % 5 == 1) ? 0x46 : (i % 5 == 2) ? 0x7b : (i % 5 == 3) ? 0x7d : 0x79));
		}
		return new String(s).intern();
	}

}
