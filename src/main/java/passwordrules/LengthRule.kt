package passwordrules

import password.type.PasswordStrengthType

/** Password rule: between 10 and 50 characters. */
object LengthRule : PasswordStrengthType
