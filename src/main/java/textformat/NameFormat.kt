package textformat

import app.address.listeners.TextPatterns

/**
 * The name as typed, with each run of spaces, dots, hyphens or apostrophes
 * (TextPatterns.repeatedPunctuation) cut to its first character. It is not trimmed.
 */
fun String.formatName(): String = TextPatterns.repeatedPunctuation.replace(this) { it.value.take(1) }
