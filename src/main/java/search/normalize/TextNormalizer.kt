/*
 * Wraps a Callback used as a text normalizer. It also keeps shared instances built with different
 * MultiMapper arguments, along with two regex patterns.
 */
package search.normalize

import functions.Callback
import app.ui.functions.MultiMapper
import java.util.regex.Pattern

class TextNormalizer(val normalizer: Callback) {
    companion object {
        val DEFAULT = TextNormalizer(MultiMapper(2))
        /**
         * Matches single combining diacritical mark characters.
         */
        val DIACRITICS_PATTERN: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}")
        /**
         * Matches any character that is neither a letter nor a decimal digit.
         */
        val NON_ALPHANUMERIC_PATTERN: Pattern = Pattern.compile("[^\\p{L}\\p{Nd}]")
        private val LOWER_CASE_NORMALIZER = TextNormalizer(MultiMapper(3))
        private val UPPERCASE_NORMALIZER = TextNormalizer(MultiMapper(1))
    }
}
