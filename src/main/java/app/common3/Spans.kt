package app.common3

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

// Moved out of InstrumentUtils.kt (a grab-bag that can't compile).

fun SpannableString.setForegroundColor(start: Int, end: Int, color: Int?) {
    // color must not be null, because the !! throws otherwise.
    setSpan(ForegroundColorSpan(color!!), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setTypefaceStyle(start: Int, end: Int, typeface: Typeface?) {
    // A null typeface adds no span.
    if (typeface != null) {
        this.setSpan(StyleSpan(typeface.getStyle()), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
