/*
 * An input filter with two behaviours chosen by mode. Mode 0 turns newlines into spaces, and any
 * other mode rejects an edit that contains certain character categories.
 */
package app.filters

import android.text.InputFilter
import android.text.Spanned

class SanitizingInputFilter(
    private val mode: Int
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return when (mode) {
            0 -> {
                val text = source.toString()
                val newline = "\n"
                val replacement = " "
                text.replace(newline, replacement)
            }
            else -> {
                var hasBadEmoji = false
                for (i in start until end) {
                    val ch = source[i]
                    val type = Character.getType(ch).toByte()
                    if (type == 19.toByte() || type == Character.OTHER_SYMBOL) {
                        hasBadEmoji = true
                        break
                    }
                }
                // Returning an empty string drops the whole inserted range, while null tells the
                // framework to keep the source text unchanged.
                if (hasBadEmoji) "" else null
            }
        }
    }
}
