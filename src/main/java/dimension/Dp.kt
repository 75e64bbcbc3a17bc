package dimension

import android.content.res.Resources

/** This many dp in pixels, at the device's density. */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
