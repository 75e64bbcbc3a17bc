/*
 * Three shared patterns: doubled whitespace, dots, hyphens or apostrophes; a leading letter or
 * digit, accented ones included; and text lacking any word character, empty included.
 */
package app.address.listeners;

import kotlin.text.Regex;

public final class TextPatterns {
    public static final Regex repeatedPunctuation = new Regex("(\\s{2,}|\\.{2,}|-{2,}|'{2,})");
    public static final Regex leadingAlphanumeric = new Regex("^[a-zA-Z\u00e7\u011f\u0131\u00f6\u015f\u00fc\u00c7\u011e\u0130\u00d6\u015e\u00dc0-9]");
    public static final Regex nonWordOnly = new Regex("^[^\\w\u00e7\u011f\u0131\u00f6\u015f\u00fc\u00c7\u011e\u0130\u00d6\u015e\u00dc0-9]*$");
}
