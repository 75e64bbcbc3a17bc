package theme

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    /**
     * The colour that the context's theme gives [attr], or 0 when the theme has none.
     */
    @JvmStatic
    fun resolveColor(attr: Int, context: Context): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(attr, typedValue, true)) typedValue.data else 0
    }
}
