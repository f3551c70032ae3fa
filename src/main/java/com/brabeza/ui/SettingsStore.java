/*
 * Answers lookups for a fixed set of setting keys from a properties file that is loaded lazily,
 * and fills in a built-in default for any accepted key the file lacks. At class load, the static
 * initializer builds the string table with the two XOR helpers and derives the constants from it.
 * getSetting delegates to readSetting, which checks the key with isKnownKey, loads the file once
 * through loadFile, and calls putDefault and defaultValue for missing keys. loadFile gets its
 * location from resolveFilePath and getBaseDir, and runs PathValidator.validatePathEntries on the
 * canonical path before it uses the file. Every method shares the static properties object and
 * encodedStrings.
 */
package com.brabeza.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

public class SettingsStore {
	/**
	 * Stays null until the first readSetting call creates it, and that same object is reused
	 * afterwards even when loading the file failed.
	 */
	private static Properties properties;
	
	private static boolean loaded;
	
	/**
	 * Base name used only in the second existence check inside resolveFilePath.
	 */
	private static String fileName;
	
	/**
	 * Appended to both candidate file names built in resolveFilePath.
	 */
	private static String fileSuffix;
	public static final String separator;
	
	/**
	 * Holds table entries 28, 5, 35 and 43, all of which isKnownKey also accepts.
	 */
	public static final String[] s_names;
	
	/**
	 * These three are resolved once at class load, and defaultValue returns them for table keys 2,
	 * 21 and 53.
	 */
	public static final String firstLocalizedDefault;
	public static final String secondLocalizedDefault;
	public static final String thirdLocalizedDefault;
	public static final String zeroString;
	
	private static final Vector<Marker> queue;
	private static final Map<String, Vector<Marker>> registry;
	
	public static int counter;
	
	/**
	 * An 82-entry table: entries 0–54 are exactly the keys isKnownKey accepts, 55–72 are default
	 * values, 73–75 are message parts, and 76–81 are paths and property names used by loadFile,
	 * resolveFilePath and getBaseDir.
	 */
	private static final String[] encodedStrings;
	
	static {
		// Decode the string table
		String[] targetArray = new String[82];
		// Each entry goes through xorChars first, because that step changes a one-character array
		// before the five-value key pass in toStringFromXorChars.
		targetArray[0] = toStringFromXorChars(xorChars(""));
		targetArray[1] = toStringFromXorChars(xorChars(""));
		targetArray[2] = toStringFromXorChars(xorChars(""));
		targetArray[3] = toStringFromXorChars(xorChars(""));
		targetArray[4] = toStringFromXorChars(xorChars(""));
		targetArray[5] = toStringFromXorChars(xorChars(""));
		targetArray[6] = toStringFromXorChars(xorChars(""));
		targetArray[7] = toStringFromXorChars(xorChars(""));
		targetArray[8] = toStringFromXorChars(xorChars(""));
		targetArray[9] = toStringFromXorChars(xorChars(""));
		targetArray[10] = toStringFromXorChars(xorChars(""));
		targetArray[11] = toStringFromXorChars(xorChars(""));
		targetArray[12] = toStringFromXorChars(xorChars(""));
		targetArray[13] = toStringFromXorChars(xorChars(""));
		targetArray[14] = toStringFromXorChars(xorChars(""));
		targetArray[15] = toStringFromXorChars(xorChars(""));
		targetArray[16] = toStringFromXorChars(xorChars(""));
		targetArray[17] = toStringFromXorChars(xorChars(""));
		targetArray[18] = toStringFromXorChars(xorChars(""));
		targetArray[19] = toStringFromXorChars(xorChars(""));
		targetArray[20] = toStringFromXorChars(xorChars(""));
		targetArray[21] = toStringFromXorChars(xorChars(""));
		targetArray[22] = toStringFromXorChars(xorChars(""));
		targetArray[23] = toStringFromXorChars(xorChars(""));
		targetArray[24] = toStringFromXorChars(xorChars(""));
		targetArray[25] = toStringFromXorChars(xorChars(""));
		targetArray[26] = toStringFromXorChars(xorChars(""));
		targetArray[27] = toStringFromXorChars(xorChars(""));
		targetArray[28] = toStringFromXorChars(xorChars(""));
		targetArray[29] = toStringFromXorChars(xorChars(""));
		targetArray[30] = toStringFromXorChars(xorChars(""));
		targetArray[31] = toStringFromXorChars(xorChars(""));
		targetArray[32] = toStringFromXorChars(xorChars(""));
		targetArray[33] = toStringFromXorChars(xorChars(""));
		targetArray[34] = toStringFromXorChars(xorChars(""));
		targetArray[35] = toStringFromXorChars(xorChars(""));
		targetArray[36] = toStringFromXorChars(xorChars(""));
		targetArray[37] = toStringFromXorChars(xorChars(""));
		targetArray[38] = toStringFromXorChars(xorChars(""));
		targetArray[39] = toStringFromXorChars(xorChars(""));
		targetArray[40] = toStringFromXorChars(xorChars(""));
		targetArray[41] = toStringFromXorChars(xorChars(""));
		targetArray[42] = toStringFromXorChars(xorChars(""));
		targetArray[43] = toStringFromXorChars(xorChars(""));
		targetArray[44] = toStringFromXorChars(xorChars(""));
		targetArray[45] = toStringFromXorChars(xorChars(""));
		targetArray[46] = toStringFromXorChars(xorChars(""));
		targetArray[47] = toStringFromXorChars(xorChars(""));
		targetArray[48] = toStringFromXorChars(xorChars(""));
		targetArray[49] = toStringFromXorChars(xorChars(""));
		targetArray[50] = toStringFromXorChars(xorChars(""));
		targetArray[51] = toStringFromXorChars(xorChars(""));
		targetArray[52] = toStringFromXorChars(xorChars(""));
		targetArray[53] = toStringFromXorChars(xorChars(""));
		targetArray[54] = toStringFromXorChars(xorChars(""));
		targetArray[55] = toStringFromXorChars(xorChars(""));
		targetArray[56] = toStringFromXorChars(xorChars(""));
		targetArray[57] = toStringFromXorChars(xorChars(""));
		targetArray[58] = toStringFromXorChars(xorChars(""));
		targetArray[59] = toStringFromXorChars(xorChars(""));
		targetArray[60] = toStringFromXorChars(xorChars(""));
		targetArray[61] = toStringFromXorChars(xorChars(""));
		targetArray[62] = toStringFromXorChars(xorChars(""));
		targetArray[63] = toStringFromXorChars(xorChars(""));
		targetArray[64] = toStringFromXorChars(xorChars(""));
		targetArray[65] = toStringFromXorChars(xorChars(""));
		targetArray[66] = toStringFromXorChars(xorChars(""));
		targetArray[67] = toStringFromXorChars(xorChars(""));
		targetArray[68] = toStringFromXorChars(xorChars(""));
		targetArray[69] = toStringFromXorChars(xorChars(""));
		targetArray[70] = toStringFromXorChars(xorChars(""));
		targetArray[71] = toStringFromXorChars(xorChars(""));
		targetArray[72] = toStringFromXorChars(xorChars(""));
		targetArray[73] = toStringFromXorChars(xorChars(""));
		targetArray[74] = toStringFromXorChars(xorChars(""));
		targetArray[75] = toStringFromXorChars(xorChars(""));
		targetArray[76] = toStringFromXorChars(xorChars(""));
		targetArray[77] = toStringFromXorChars(xorChars(""));
		targetArray[78] = toStringFromXorChars(xorChars(""));
		targetArray[79] = toStringFromXorChars(xorChars(""));
		targetArray[80] = toStringFromXorChars(xorChars(""));
		targetArray[81] = toStringFromXorChars(xorChars(""));
		// Must be assigned before the lines below, since s_names indexes into this table.
		encodedStrings = targetArray;
		properties = null;
		loaded = false;
		fileName = toStringFromXorChars(xorChars(""));
		fileSuffix = toStringFromXorChars(xorChars(""));
		separator = System.getProperty(toStringFromXorChars(xorChars("")));
		s_names = new String[] {encodedStrings[28],
								encodedStrings[5],
								encodedStrings[35],
								encodedStrings[43] };
		// Messages.getLocalized runs during class initialization, so these three values are fixed
		// for the life of the class.
		firstLocalizedDefault = Messages.getLocalized(toStringFromXorChars(xorChars("")));
		secondLocalizedDefault = Messages.getLocalized(toStringFromXorChars(xorChars("")));
		thirdLocalizedDefault = Messages.getLocalized(toStringFromXorChars(xorChars("")));
		// This is "0", the default for table key 33.
		zeroString = Integer.toString(0);
		queue = new Vector<Marker>();
		registry = new HashMap<String, Vector<Marker>>();
	}
	
	/**
	 * Never lets an exception escape: an unknown key, or a null key (key.equals throws
	 * NullPointerException inside isKnownKey), is logged as localized entry 73 plus entry 74 plus
	 * the key, and "" is returned.
	 */
	public static String getSetting(String key) {
		String value = "";
		try {
			value = readSetting(key);
		} catch (Exception e) {
			String message = Messages.getLocalized(encodedStrings[73])
						  + encodedStrings[74]
						  + key;
			Messages.logSevere(message);
		}
		return value;
	}
	
	/**
	 * Rejects unknown keys before it touches properties, so a bad key never triggers the file
	 * load.
	 */
	private static String readSetting(String key) throws Exception {
		if (!isKnownKey(key)) {
			StringBuffer message =
				new StringBuffer(Messages.getLocalized(encodedStrings[75]));
			message.append(key);
			throw new Exception(message.toString());
		}
		if (properties == null) {
			properties = new Properties();
			// A failed load is swallowed and properties stays empty, so every accepted key then
			// falls through to its default.
			try {
				loadFile();
			} catch (IOException ignored) {}
		}
		// The default is stored, so later lookups of the same key skip defaultValue; it lives only
		// in this in-memory Properties object.
		if (!properties.containsKey(key)) {
			putDefault(key);
		}
		return properties.getProperty(key);
	}
	
	/**
	 * Accepts exactly table entries 0 through 54, each checked once; a null key throws
	 * NullPointerException here.
	 */
	private static boolean isKnownKey(String key) {
		return (
				key.equals(encodedStrings[34])
				|| key.equals(encodedStrings[12])
				|| key.equals(encodedStrings[3])
				|| key.equals(encodedStrings[33])
				|| key.equals(encodedStrings[7])
				|| key.equals(encodedStrings[41])
				|| key.equals(encodedStrings[31])
				|| key.equals(encodedStrings[14])
				|| key.equals(encodedStrings[0])
				|| key.equals(encodedStrings[32])
				|| key.equals(encodedStrings[49])
				|| key.equals(encodedStrings[18])
				|| key.equals(encodedStrings[23])
				|| key.equals(encodedStrings[38])
				|| key.equals(encodedStrings[27])
				|| key.equals(encodedStrings[8])
				|| key.equals(encodedStrings[15])
				|| key.equals(encodedStrings[21])
				|| key.equals(encodedStrings[16])
				|| key.equals(encodedStrings[40])
				|| key.equals(encodedStrings[53])
				|| key.equals(encodedStrings[2])
				|| key.equals(encodedStrings[28])
				|| key.equals(encodedStrings[5])
				|| key.equals(encodedStrings[35])
				|| key.equals(encodedStrings[43])
				|| key.equals(encodedStrings[51])
				|| key.equals(encodedStrings[36])
				|| key.equals(encodedStrings[42])
				|| key.equals(encodedStrings[17])
				|| key.equals(encodedStrings[45])
				|| key.equals(encodedStrings[13])
				|| key.equals(encodedStrings[52])
				|| key.equals(encodedStrings[50])
				|| key.equals(encodedStrings[44])
				|| key.equals(encodedStrings[9])
				|| key.equals(encodedStrings[6])
				|| key.equals(encodedStrings[37])
				|| key.equals(encodedStrings[48])
				|| key.equals(encodedStrings[39])
				|| key.equals(encodedStrings[29])
				|| key.equals(encodedStrings[11])
				|| key.equals(encodedStrings[26])
				|| key.equals(encodedStrings[25])
				|| key.equals(encodedStrings[24])
				|| key.equals(encodedStrings[22])
				|| key.equals(encodedStrings[20])
				|| key.equals(encodedStrings[54])
				|| key.equals(encodedStrings[46])
				|| key.equals(encodedStrings[10])
				|| key.equals(encodedStrings[19])
				|| key.equals(encodedStrings[47])
				|| key.equals(encodedStrings[30])
				|| key.equals(encodedStrings[4])
				|| key.equals(encodedStrings[1]));
	}
	
	/**
	 * The first matching branch wins, and any key without a branch, including one isKnownKey
	 * rejects, yields "". For example, key entry 33 gives zeroString, and key entries 50, 9 and 37
	 * all share entry 59. Key entry 41 is computed through DateFormatTable.getDateRule from entry
	 * 56, the same value key entry 31 returns directly.
	 */
	public static String defaultValue(String key) {
		String value = "";
		if (key.equals(encodedStrings[7]))
			value = "";
		else if (key.equals(encodedStrings[23]))
			value = "";
		else if (key.equals(encodedStrings[20]))
			value = encodedStrings[63];
		else if (key.equals(encodedStrings[47]))
			value = "";
		else if (key.equals(encodedStrings[33]))
			value = zeroString;
		else if (key.equals(encodedStrings[31]))
			value = encodedStrings[56];
		else if (key.equals(encodedStrings[41]))
			value = DateFormatTable.getDateRule(encodedStrings[56]);
		else if (key.equals(encodedStrings[38])
				 || key.equals(encodedStrings[16])
				 || key.equals(encodedStrings[30])
				 || key.equals(encodedStrings[4]))
			value = "";
		else if (key.equals(encodedStrings[27]))
			value = encodedStrings[55];
		else if (key.equals(encodedStrings[21]))
			value = secondLocalizedDefault;
		else if (key.equals(encodedStrings[53]))
			value = thirdLocalizedDefault;
		else if (key.equals(encodedStrings[8])
				 || key.equals(encodedStrings[15]))
			value = "";
		else if (key.equals(encodedStrings[2]))
			value = firstLocalizedDefault;
		else if (key.equals(encodedStrings[50])
				 || key.equals(encodedStrings[9])
				 || key.equals(encodedStrings[37]))
			value = encodedStrings[59];
		else if (key.equals(encodedStrings[44])
				 || key.equals(encodedStrings[6])
				 || key.equals(encodedStrings[48]))
			value = encodedStrings[67];
		else if (key.equals(encodedStrings[51]))
			value = encodedStrings[68];
		else if (key.equals(encodedStrings[36]))
			value = encodedStrings[58];
		else if (key.equals(encodedStrings[42])
				 || key.equals(encodedStrings[17]))
			value = encodedStrings[70];
		else if (key.equals(encodedStrings[45]))
			value = encodedStrings[62];
		else if (key.equals(encodedStrings[13]))
			value = encodedStrings[72];
		else if (key.equals(encodedStrings[52]))
			value = "";
		else if (key.equals(encodedStrings[39]))
			value = encodedStrings[66];
		else if (key.equals(encodedStrings[29]))
			value = encodedStrings[61];
		else if (key.equals(encodedStrings[11]))
			value = encodedStrings[69];
		else if (key.equals(encodedStrings[26]))
			value = encodedStrings[60];
		else if (key.equals(encodedStrings[25]))
			value = encodedStrings[71];
		else if (key.equals(encodedStrings[24]))
			value = encodedStrings[65];
		else if (key.equals(encodedStrings[40]))
			value = "";
		else if (key.equals(encodedStrings[22]))
			value = "";
		else if (key.equals(encodedStrings[46]))
			value = encodedStrings[64];
		else if (key.equals(encodedStrings[1]))
			value = encodedStrings[57];
		return value;
	}
	
	/**
	 * Requires properties to be non-null; readSetting creates it before calling here.
	 */
	static void putDefault(String key) {
		String value = defaultValue(key);
		properties.setProperty(key, value);
	}
	
	/**
	 * Calls resolveFilePath with checkExists true, so the path may be "" when neither candidate
	 * file exists.
	 */
	private static void loadFile() throws IOException {
		String path = resolveFilePath(true);
		File settingsFile;
		try {
			String canonicalPath = new File(path).getCanonicalPath();
			PathValidator.validatePathEntries(canonicalPath);
			settingsFile = new File(path);
		} catch (Exception e) {
			// If validation throws, the rename target falls back to new File("").
			settingsFile = new File("");
		}
		// When the target is absent, a file at the fixed location in entry 76 is renamed onto it,
		// and the boolean result of renameTo is ignored.
		if (!settingsFile.exists()) {
			// Move the file from the fixed fallback path into place
			File fallbackFile = new File(encodedStrings[76]);
			if (fallbackFile.exists()) {
				fallbackFile.renameTo(settingsFile);
			}
		}
		// The path is validated again before opening, because the rename may have just created the
		// file. Any failure, including a missing file, becomes an IOException that carries only
		// the message, and readSetting discards it.
		try {
			String canonicalPath = new File(path).getCanonicalPath();
			PathValidator.validatePathEntries(canonicalPath);
			properties.load(new FileInputStream(new File(path)));
		} catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}
	
	/**
	 * Removes only the ' ' character and keeps tabs and other whitespace, so "my app" becomes
	 * "myapp".
	 */
	private static String stripSpaces(String text) {
		StringBuffer result = new StringBuffer();
		int length = text.length();
		for (int i = 0; i < length; i++) {
			char ch = text.charAt(i);
			if (ch != ' ')
				result.append(ch);
		}
		return result.toString();
	}
	
	/**
	 * The default prefix from entry 78 survives only if System.getProperty throws; when the
	 * property named by entry 77 is simply unset, getProperty returns null and that null is used.
	 */
	public static String resolveFilePath(boolean checkExists) {
		String prefix = encodedStrings[78];
		try {
			String propertyName = encodedStrings[77];
			String propertyValue = System.getProperty(propertyName);
			prefix = propertyValue;
		} catch (Exception e) {}
		String baseDir = getBaseDir();
		// defaultDir ends with the separator, so a file name can be appended to it directly.
		String defaultDir = encodedStrings[79] + separator;
		String filePart = stripSpaces(prefix)
					  + fileSuffix;
		// With base directory B and prefix "my app", the result is B + "myapp" + fileSuffix;
		// defaultDir replaces B only when getBaseDir returns "".
		String path = (baseDir.equals("") ? defaultDir : baseDir)
					  + filePart;
		File file = null;
		try {
			String canonicalPath = new File(path).getCanonicalPath();
			PathValidator.validatePathEntries(canonicalPath);
			file = new File(path);
		} catch (Exception e) {}
		// When the primary file is missing, existence of defaultDir + fileName + fileSuffix
		// decides the outcome: if it is absent or fails validation, "" is returned, and if it
		// exists, the primary path is still returned, not this other path.
		if (checkExists && !file.exists()) {
			try {
				String otherPath = defaultDir + fileName + fileSuffix;
				File otherFile = new File(otherPath);
				String otherCanonicalPath = otherFile.getCanonicalPath();
				PathValidator.validatePathEntries(otherCanonicalPath);
				if (!otherFile.exists()) {
					return "";
				}
			} catch (Exception e) {
				return "";
			}
			return path;
		}
		return path;
	}
	
	/**
	 * Joins the system property named by entry 80, the separator, the subdirectory in entry 81 and
	 * a trailing separator, so resolveFilePath can append a file name without adding one.
	 */
	public static String getBaseDir() {
		String str = System.getProperty(encodedStrings[80])
					 + separator
					 + encodedStrings[81]
					 + separator;
		return str;
	}
	
	// First decoding step: single-character strings get their char XORed with 0x57
	private static char[] xorChars(String text) {
		// toCharArray returns a new array, so the caller's string is untouched, and the returned
		// array is then changed in place.
		char[] chars = text.toCharArray();
		// Arrays of length 0 or of length 2 and more come back unchanged; only a one-character
		// array is altered.
		if (chars.length < 2) {
			if (chars.length != 0)
				chars[0] = (char)(chars[0] ^ 87);
		}
		return chars;
	}
	
	// Second decoding step: XOR every char with a five-value repeating key
	private static String toStringFromXorChars(char[] data) {
		// Index i uses the key at position i % 5 in 99, 124, 125, 64, 87; for example, index 7
		// gives 7 % 5 = 2, so key 125. Combined with xorChars, a one-character input is XORed with
		// 87 and then with 99.
		for (int i = 0; i < data.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 99;
					break;
				case 1: key = 124;
					break;
				case 2: key = 125;
					break;
				case 3: key = 64;
					break;
				default: key = 87;
					break;
			}
			// Overwrites the caller's array in place; the input comes fresh from xorChars, so
			// nothing else shares it.
			data[i] = (char)(data[i] ^ key);
		}
		// Interning makes equal decoded strings share one instance, although isKnownKey and
		// defaultValue compare with equals and do not depend on that.
		return (new String(data)).intern();
	}
}
