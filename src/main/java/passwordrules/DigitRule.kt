package passwordrules

import password.type.PasswordStrengthType

/** Password rule: at least one digit. */
object DigitRule : PasswordStrengthType
