package com.brabeza.ui;

import java.util.Locale;

// locale constants used by the application
public class LocaleConstants {

	public static Locale customLocale1;
	public static Locale customLocale2;
	public static Locale customLocale3;
	public static Locale customLocale4;
	public static Locale customLocale5;
	public static Locale customLocale6;
	public static Locale customLocale7;

	private static final String[] localeNames;

	static {
		String[] encoded = { "\u001ef"/* sv */, "\u0003|"/* nl */, "\u001d|"/* pl */, "/B"/* BR */, "\u001dd"/* pt */, "(C"/* ES */, "\u0008c"/* es */ };
		int[] key = { 109, 16, 120, 78, 96 };
		localeNames = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			localeNames[n] = decode(encoded[n], key);
		}

	}

	// reverses the XOR encoding of the locale names
	private static String decode(String encoded, int[] key) {
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			chars[n] = (char) (chars[n] ^ key[n % key.length]);
		}
		return new String(chars).intern();
	}

	public static Locale canada;
	public static Locale canadaFrench;
	public static Locale china;
	public static Locale chinese;
	public static Locale english;
	public static Locale france;
	public static Locale french;
	public static Locale german;
	public static Locale germany;
	public static Locale italian;
	public static Locale italy;
	public static Locale japan;
	public static Locale japanese;
	public static Locale korea;
	public static Locale korean;
	public static Locale prc;
	public static Locale simplifiedChinese;
	public static Locale taiwan;
	public static Locale traditionalChinese;
	public static Locale uk;
	public static Locale us;

	static {

		customLocale1 = new Locale(localeNames[0]);
		customLocale2 = new Locale(localeNames[4]);
		customLocale3 = new Locale(localeNames[4], localeNames[3]);
		customLocale4 = new Locale(localeNames[6]);
		customLocale5 = new Locale(localeNames[6], localeNames[5]);
		customLocale6 = new Locale(localeNames[1]);
		customLocale7 = new Locale(localeNames[2]);
		canada = Locale.CANADA;
		canadaFrench = Locale.CANADA_FRENCH;
		china = Locale.CHINA;
		chinese = Locale.CHINESE;
		english = Locale.ENGLISH;
		france = Locale.FRANCE;
		french = Locale.FRENCH;
		german = Locale.GERMAN;
		germany = Locale.GERMANY;
		italian = Locale.ITALIAN;
		italy = Locale.ITALY;
		japan = Locale.JAPAN;
		japanese = Locale.JAPANESE;
		korea = Locale.KOREA;
		korean = Locale.KOREAN;
		prc = Locale.PRC;
		simplifiedChinese = Locale.SIMPLIFIED_CHINESE;
		taiwan = Locale.TAIWAN;
		traditionalChinese = Locale.TRADITIONAL_CHINESE;
		uk = Locale.UK;
		us = Locale.US;

	}

}
