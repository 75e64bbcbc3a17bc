/*
 * Lazy-list row content: looks up the item at index in items and draws it with
 * PasswordStrengthRequirementItem, passing null as the second argument.
 */
package com.velvevex.common.v2.validation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import password.strength.PasswordStrengthItem

class PasswordStrengthItemsLambda5(
    private val items: ArrayList<PasswordStrengthItem>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        PasswordStrengthRequirementItem(items[index], null)
    }

}
