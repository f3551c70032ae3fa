/*
 * Builds a static table from integer format codes, copied from FormatSettings values, to
 * ProfileSettings objects that each hold a full rule, a short rule and the code itself. The rule
 * strings are assembled during class initialisation from decoded pieces, many of them joined by a
 * separator read once from SettingsStore. The static block registers every code after all fields
 * are set, and getDateRule reads only the entry stored under the default code, asking it for the
 * value that matches a token.
 */
package com.brabeza.ui;

import java.util.HashMap;

import com.brabeza.FormatSettings;

public class DateFormatTable {

    /**
     * Keyed by the int codes below and filled once in the static block; if two codes were equal,
     * the later put would replace the earlier entry.
     */
    private static HashMap<Integer, ProfileSettings> formats = new HashMap<>();
    /**
     * Static initialisers run in text order, so this must stay above the rule fields that
     * concatenate it; placed lower, those fields would see null and append the text "null" instead
     * of the separator.
     */
    private static String separator = SettingsStore.getSetting(decode(toChars("")));

    /**
     * Each code is copied from its FormatSettings constant; the Full and Short rule pair that
     * follows is the text registered for that code.
     */
    public final static int ddMMyyHHmm = FormatSettings.DD_MM_YY_HH_MM.getValue();
    /**
     * Three decoded pieces with the separator between each pair, giving piece, separator, piece,
     * separator, piece.
     */
    public static String ddMMyyHHmmFullRule =  (new StringBuilder()).append(decode(toChars(""))).append(separator).append(decode(toChars(""))).append(separator).append(decode(toChars(""))).toString();
    public static String ddMMyyHHmmShortRule =  (new StringBuilder()).append(decode(toChars(""))).append(separator).append(decode(toChars(""))).append(separator).append(decode(toChars(""))).toString();
    /**
     * This code is also the default that getDateRule reads.
     */
    public static final int ddMMyy = FormatSettings.DD_MM_YY.getValue();
    public static String ddMMyyFullRule = (new StringBuilder()).append(decode(toChars(""))).append(separator).append(decode(toChars(""))).append(separator).append(decode(toChars(""))).toString();
    public static String ddMMyyShortRule = (new StringBuilder()).append(decode(toChars(""))).append(separator).append(decode(toChars(""))).append(separator).append(decode(toChars(""))).toString();
    public static final int ddMMMMyyyyHHmm = FormatSettings.DD_MMMMM_YYYY_HH_MM.getValue();
    /**
     * A single decoded piece with no separator, as for the other month-name and weekday rules that
     * follow without concatenation.
     */
    public static String ddMMMMyyyyHHmmFullRule =  decode(toChars(""));
    public static String ddMMMMyyyyHHmmShortRule =  decode(toChars(""));
    public static final int ddMMMMyyyy = FormatSettings.DD_MMMMM_YYYY.getValue();
    public static String ddMMMMyyyyFullRule = decode(toChars(""));
    public static String ddMMMMyyyyShortRule = decode(toChars(""));
    public static final int ddMMMHHmm = FormatSettings.DD_MMM_HH_MM.getValue();
    public static String ddMMMHHmmFullRule = decode(toChars(""));
    public static String ddMMMHHmmShortRule = decode(toChars(""));
    public static final int ddMMMyy = FormatSettings.DD_MMM_YY.getValue();
    public static String ddMMMyyFullRule = decode(toChars(""));
    public static String ddMMMyyShortRule = decode(toChars(""));
    public static final int ddMMMM = FormatSettings.DD_MMMMM.getValue();
    public static String ddMMMMFullRule = decode(toChars(""));
    public static String ddMMMMShortRule = decode(toChars(""));
    public static final int ddMMM = FormatSettings.DD_MMM.getValue();
    public static String ddMMMFullRule = decode(toChars(""));
    public static String ddMMMShortRule = decode(toChars(""));
    public static final int dddMMyyHHmm = FormatSettings.EEE_DD_MM_YY_HH_MM.getValue();
    /**
     * Built with + instead of a StringBuilder, but the result is the same three-piece,
     * two-separator join.
     */
    public static String dddMMyyHHmmFullRule =  decode(toChars("")) + separator + decode(toChars("")) + separator + decode(toChars(""));
    public static String dddMMyyHHmmShortRule = decode(toChars("")) + separator + decode(toChars("")) + separator+decode(toChars(""));
    public static final int dddMMyy = FormatSettings.EEE_DD_MM_YY.getValue();
    public static String dddMMyyFullRule =  decode(toChars("")) + separator + decode(toChars("")) + separator + decode(toChars(""));
    public static String dddMMyyShortRule =  decode(toChars("")) + separator + decode(toChars("")) + separator+decode(toChars(""));
    public static final int dddMMMyy = FormatSettings.EEE_DD_MMM_YY.getValue();
    public static String dddMMMyyFullRule = decode(toChars(""));
    public static String dddMMMyyShortRule = decode(toChars(""));
    public static final int dddHHmm = FormatSettings.EEE_HH_MM.getValue();
    /**
     * Only one rule exists for this code; the static block passes it as both the full and the
     * short rule.
     */
    public static String dddHHmmRule = decode(toChars(""));
    public static final int ddMM = FormatSettings.DD_MM.getValue();
    /**
     * Two pieces and one separator between them.
     */
    public static String ddMMFullRule = decode(toChars("")) + separator + decode(toChars(""));
    public static String ddMMShortRule = decode(toChars("")) + separator + decode(toChars(""));
    public static final int dd = FormatSettings.DD.getValue();
    public static String ddRule = decode(toChars(""));
    public static final int HHmm = FormatSettings.HH_MM.getValue();
    public static String HHmmRule = decode(toChars(""));
    public static final int dddMMMM = FormatSettings.EEE_DD_MMM.getValue();
    public static String dddMMMFullRule = decode(toChars(""));
    public static String dddMMMShortRule = decode(toChars(""));
    public static final int dddMM = FormatSettings.EEE_DD_MM.getValue();
    public static String dddMMFullRule = decode(toChars(""))+separator+decode(toChars(""));
    public static String dddMMShortRule = decode(toChars(""))+separator+decode(toChars(""));
    public static final int ddd = FormatSettings.EEE_DD.getValue();
    public static String dddRule = decode(toChars(""));
    public static final int ddMMyyyy = FormatSettings.DD_MM_YYYY.getValue();
    public static String ddMMyyyyFullRule = decode(toChars(""))+separator+decode(toChars(""))+separator+decode(toChars(""));
    public static String ddMMyyyyShortRule = decode(toChars(""))+separator+decode(toChars(""))+separator+decode(toChars(""));
    public static final int yyyyMMdd = FormatSettings.YYYY_MM_DD.getValue();
    public static String yyyyMMddRule = decode(toChars(""))+separator+decode(toChars(""))+separator+decode(toChars(""));
    /**
     * Fixed to the ddMMyy code, so getDateRule reads that entry whatever token it is given.
     */
    private static final int defaultFormatCode = ddMMyy;


    static {
        // Runs after every field initialiser above, because static initialisers and blocks execute
        // in source order, so all codes and rules are already set when registered here.
        formats.put(ddMMyyHHmm, new ProfileSettings(ddMMyyHHmmFullRule, ddMMyyHHmmShortRule, ddMMyyHHmm));
        formats.put(ddMMyy, new ProfileSettings(ddMMyyFullRule, ddMMyyShortRule, ddMMyy));
        formats.put(ddMMMMyyyyHHmm, new ProfileSettings(ddMMMMyyyyHHmmFullRule,ddMMMMyyyyHHmmShortRule, ddMMMMyyyyHHmm));
        formats.put(ddMMMMyyyy, new ProfileSettings(ddMMMMyyyyFullRule, ddMMMMyyyyShortRule, ddMMMMyyyy));
        formats.put(ddMMMHHmm, new ProfileSettings(ddMMMHHmmFullRule, ddMMMHHmmShortRule, ddMMMHHmm));
        formats.put(ddMMMyy, new ProfileSettings(ddMMMyyFullRule, ddMMMyyShortRule, ddMMMyy));
        formats.put(ddMMMM, new ProfileSettings(ddMMMMFullRule, ddMMMMShortRule, ddMMMM));
        formats.put(ddMMM, new ProfileSettings(ddMMMFullRule, ddMMMShortRule, ddMMM));
        formats.put(dddMMyyHHmm, new ProfileSettings(dddMMyyHHmmFullRule, dddMMyyHHmmShortRule, dddMMyyHHmm));
        formats.put(dddMMyy, new ProfileSettings(dddMMyyFullRule, dddMMyyShortRule, dddMMyy));
        formats.put(dddMMMyy, new ProfileSettings(dddMMMyyFullRule, dddMMMyyShortRule, dddMMMyy));
        // The same rule string is passed twice, so full and short lookups for this code give the
        // same text.
        formats.put(dddHHmm, new ProfileSettings(dddHHmmRule, dddHHmmRule, dddHHmm));
        formats.put(ddMM, new ProfileSettings(ddMMFullRule, ddMMShortRule, ddMM));
        formats.put(dd, new ProfileSettings(ddRule, ddRule, dd));
        formats.put(HHmm, new ProfileSettings(HHmmRule,HHmmRule, HHmm));
        formats.put(dddMMMM, new ProfileSettings(dddMMMFullRule, dddMMMShortRule, dddMMMM));
        formats.put(dddMM, new ProfileSettings(dddMMFullRule, dddMMShortRule, dddMM));
        formats.put(ddd, new ProfileSettings(dddRule, dddRule, ddd));
        formats.put(ddMMyyyy, new ProfileSettings(ddMMyyyyFullRule, ddMMyyyyShortRule, ddMMyyyy));
        formats.put(yyyyMMdd, new ProfileSettings(ddMMyyyyFullRule, ddMMyyyyShortRule, ddMMyyyy));
    }

    /**
     * Package-private lookup that fetches the ProfileSettings stored under defaultFormatCode and
     * returns its valueFor for the token. The entry is present because the static block puts
     * ddMMyy; without it, get would return null and the call would throw NullPointerException.
     */
    static String getDateRule(String token) {
        return formats.get(defaultFormatCode).valueFor(token);
    }

    // Stored strings are masked; a single character carries an extra mask.
    private static char[] toChars(String s) {
        // toCharArray returns a new array, so the in-place XOR here and in decode leaves the
        // caller's string unchanged.
        char[] chars = s.toCharArray();
        // Only a one-character input gets the extra XOR with 0x7d; inputs of any other length go
        // to decode as they are.
        if (chars.length == 1) {
            chars[0] ^= 0x7d;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        // XORs each char in place with the key char at index j modulo the key length; the key has
        // 5 chars, so positions 0 to 4 use key chars 0 to 4 and position 5 wraps back to key char
        // 0.
        for (int j = 0; j < chars.length; j++) {
            chars[j] ^= "\u007f$C\u0011}".charAt(j % "\u007f$C\u0011}".length());
        }
        // intern returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }

}
