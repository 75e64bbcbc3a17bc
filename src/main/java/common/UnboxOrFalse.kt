package common

/** A nullable flag read as false when it is missing. */
fun Boolean?.unboxOrFalse(): Boolean = this ?: false
