package numbers

/** Zero for a missing number; the screens use these on optional values from the server. */
fun Int?.orZero(): Int = this ?: 0

/** One for a missing number (a quantity step or default). */
fun Int?.unboxOrOne(): Int = this ?: 1

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

/** The number in this text, or 0.0 when it is missing or no number. */
fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0

/** This number as an Int (truncated), or 0 when it is missing. */
fun Number?.toIntOrZero(): Int = this?.toInt() ?: 0
