package app.common3

/** Moved here from InstrumentUtils.kt, which stays out of the build. */
fun String.isAlphabeticText(): Boolean {
    var allLetters = false
    // The flag ends true only if every char is a letter or a space. An empty string leaves it
    // false.
    for (it in this.toCharArray()) {
        if (Character.isLetter(it) || it == ' ') {
            allLetters = true
        } else {
            allLetters = false
            break
        }
    }
    var hasText = false
    if (kotlin.text.Regex("[$, ]").replace(this, "").trim().isNotEmpty()) {
        hasText = true
    }
    return allLetters && hasText
}

/** Moved here from InstrumentUtils.kt, which stays out of the build. */
fun String.prependIfMissing(prefix: String): String {
    // Empty strings are returned unchanged, so "" never becomes just the prefix.
    if (this.length != 0 && !this.startsWith(prefix)) {
        return prefix + this
    } else {
        return this
    }
}

/** Moved here from InstrumentUtils.kt, which stays out of the build. */
fun requiredFieldMessage(value: String?): String {
    // Null and empty both give the fixed message.
    return if (value == null || value.length == 0) "This field is required (Response is null)" else value
}
