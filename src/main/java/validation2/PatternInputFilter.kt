package validation2

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Lets an edit through only when the field's whole text after it matches pattern (the gift card
 * sheet's amount: a number with at most one decimal digit); a refused edit leaves the text as it was.
 */
class PatternInputFilter : InputFilter {
    var pattern: Pattern? = null

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        return if (pattern?.matcher(result)?.matches() != false) null else dest.subSequence(dstart, dend)
    }
}
