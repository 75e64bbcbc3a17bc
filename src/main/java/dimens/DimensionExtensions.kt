package dimens

import android.content.Context

/** This many dp in pixels on the context's display, truncated. */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
