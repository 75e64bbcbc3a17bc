/*
 * Pairs an optional strength type with an optional validity flag.
 */
package password.strength

import password.type.PasswordStrengthType

data class PasswordStrengthItem(
    val type: PasswordStrengthType?,
    val isValid: Boolean?,
)
