package validation2

/**
 * One check of a FormValidator (app.common.sheet): isValid tells whether the text passes, message
 * is what the form shows when it does not. kind selects a preset check: 2 the text is not blank,
 * 8 the text is digits only. Kinds whose check the callers don't show pass.
 */
open class ValidationRule(var message: String = "", val kind: Int = 0, val flag: Boolean = true) {
    constructor(kind: Int) : this("", kind)

    open fun isValid(text: String): Boolean = when (kind) {
        2 -> text.isNotBlank()
        8 -> text.isNotEmpty() && text.all { it.isDigit() }
        else -> true
    }
}
