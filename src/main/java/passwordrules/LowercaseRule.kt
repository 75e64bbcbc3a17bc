package passwordrules

import password.type.PasswordStrengthType

/** Password rule: at least one lowercase letter. */
object LowercaseRule : PasswordStrengthType
