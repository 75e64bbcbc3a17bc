/*
 * Groups the results of four password rules into one view state. hasFailure lets callers ask
 * whether any of them has not passed.
 */
package app.password

import password.strength.PasswordStrengthItem

data class PasswordStrengthViewState(
    val minOneUppercaseResult: PasswordStrengthItem,
    val minOneLowercaseResult: PasswordStrengthItem,
    val minOneNumberResult: PasswordStrengthItem,
    val minTenMaxFiftyCharResult: PasswordStrengthItem,
) {

    // True when at least one rule has not passed
    fun hasFailure(): Boolean {
        // Comparing with true makes a null isValid count as not passed, so an unevaluated rule
        // reports a failure.
        return !arrayListOf(
            minOneUppercaseResult,
            minOneLowercaseResult,
            minOneNumberResult,
            minTenMaxFiftyCharResult
        ).all { it.isValid == true }
    }
}
