package app.ui.helpers2

import java.text.NumberFormat
import java.util.Locale

/** A missing count is taken as one. */
fun Int?.unboxIntOrOne(): Int = this ?: 1

/** A missing count is taken as zero (moved from AppUtils.kt). */
fun Int?.unboxIntOrZero(): Int = this ?: 0

/**
 * The UK locale keeps '.' as the decimal separator on any device. With no grouping and exactly two
 * decimals, 1500 gives 1.50 and 1234567 gives 1234.57.
 */
fun formatMillisAsSeconds(millis: Int): String = NumberFormat.getNumberInstance(Locale.UK).apply {
    isGroupingUsed = false
    maximumFractionDigits = 2
    minimumFractionDigits = 2
}.format(millis / 1000.0)
