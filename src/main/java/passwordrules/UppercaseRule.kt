package passwordrules

import password.type.PasswordStrengthType

/** Password rule: at least one uppercase letter. */
object UppercaseRule : PasswordStrengthType
