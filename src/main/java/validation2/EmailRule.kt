package validation2

import android.util.Patterns

/** The text is an e-mail address. */
class EmailRule(message: String) : ValidationRule(message) {
    override fun isValid(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
