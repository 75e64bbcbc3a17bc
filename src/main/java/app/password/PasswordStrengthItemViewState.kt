package app.password

import password.strength.PasswordStrengthItem

/**
 * Holds one password rule result as a data class value, compared by content.
 */
data class PasswordStrengthItemViewState(val rule: PasswordStrengthItem)
