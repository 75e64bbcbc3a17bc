package extensions

/** The text, or an empty one for null, where an SDK takes no null. */
fun safeString(value: String?): String = value ?: ""
