package utils

import android.content.res.Resources

/** [dp] in pixels of the screen's density (the home carousel banner's sizes come in dp). */
fun dpToPx(dp: Double): Double = dp * Resources.getSystem().displayMetrics.density
