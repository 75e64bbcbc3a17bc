package validation2

/**
 * One check of a FormValidator (app.common.sheet): isValid tells whether the text passes, message
 * is what the form shows when it does not. kind selects a preset check: 2 the text is not blank,
 * 3 an IBAN (country, check digits that pass ISO 13616's mod 97, spaces aside), 8 the text is
 * digits only. Kinds whose check the callers don't show pass.
 */
open class ValidationRule(var message: String = "", val kind: Int = 0, val flag: Boolean = true) {
    constructor(kind: Int) : this("", kind)

    open fun isValid(text: String): Boolean = when (kind) {
        2 -> text.isNotBlank()
        3 -> text.replace(" ", "").uppercase().let { iban ->
            iban.matches(Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) &&
                (iban.drop(4) + iban.take(4)).fold(0) { r, c -> (if (c.isDigit()) r * 10 + (c - '0') else r * 100 + (c - 'A' + 10)) % 97 } == 1
        }
        8 -> text.isNotEmpty() && text.all { it.isDigit() }
        else -> true
    }
}
