package validation2

/** mode 0: the text has at least length characters; mode 1: at most length; 2: exactly length digits. */
class LengthRule(val length: Int, message: String, val mode: Int) : ValidationRule(message) {
    override fun isValid(text: String): Boolean = when (mode) {
        0 -> text.length >= length
        1 -> text.length <= length
        else -> text.count { it.isDigit() } == length
    }
}
