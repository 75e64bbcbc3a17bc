package validation2

/** mode 0: the text has at least length characters; mode 1: at most length. */
class LengthRule(val length: Int, message: String, val mode: Int) : ValidationRule(message) {
    override fun isValid(text: String): Boolean = if (mode == 0) text.length >= length else text.length <= length
}
