/*
 * Checks a password against four separate rules and returns each rule paired with whether it
 * passed, so a screen can mark every rule at once.
 */
package validation

import app.password.PasswordStrengthViewState
import password.strength.PasswordStrengthItem
import passwordrules.DigitRule
import passwordrules.LengthRule
import passwordrules.LowercaseRule
import passwordrules.UppercaseRule

/**
 * The password rules of the register and password screens (CommonUtils.checkPassword's rules).
 */
object PasswordStrengthChecker {
    fun check(password: String): PasswordStrengthViewState {
        val uppercaseRule = PasswordStrengthItem(UppercaseRule, password.any { it.isUpperCase() })
        val lowercaseRule = PasswordStrengthItem(LowercaseRule, password.any { it.isLowerCase() })
        val digitRule = PasswordStrengthItem(DigitRule, password.any { it.isDigit() })
        // Both ends of the range count: 10 and 50 characters pass, while 9 and 51 fail. An empty
        // password fails this rule and every other one.
        val lengthRule = PasswordStrengthItem(LengthRule, password.length in 10..50)
        return PasswordStrengthViewState(uppercaseRule, lowercaseRule, digitRule, lengthRule)
    }
}
