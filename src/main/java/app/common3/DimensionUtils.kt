package app.common3

import android.content.Context

// Written from its callers (the lists' item decorations): dp to pixels on the context's screen.
object DimensionUtils {
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
}
