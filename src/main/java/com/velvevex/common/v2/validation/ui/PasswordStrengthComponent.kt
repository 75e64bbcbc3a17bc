/*
 * Shows four rule results from the view state in a fixed order: uppercase, lowercase, digit,
 * length. Each result gets one line, labelled by its own rule type rather than its place in the
 * list, so a result carrying any other type shows an empty label.
 */
package com.velvevex.common.v2.validation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.password.PasswordStrengthViewState
import com.velvevex.telvonia.R
import passwordrules.DigitRule
import passwordrules.LengthRule
import passwordrules.LowercaseRule
import passwordrules.UppercaseRule

/**
 * The four password rules under the password field: a rule not yet judged is grey, a passed one
 * green with a tick, a failed one red.
 */
@Composable
fun PasswordStrengthComponent(viewState: PasswordStrengthViewState) {
    Column {
        // The order of this list is the order on screen.
        listOf(
            viewState.minOneUppercaseResult,
            viewState.minOneLowercaseResult,
            viewState.minOneNumberResult,
            viewState.minTenMaxFiftyCharResult
        ).forEach { item ->
            val text = when (item.type) {
                UppercaseRule -> stringResource(R.string.password_rule_uppercase)
                LowercaseRule -> stringResource(R.string.password_rule_lowercase)
                DigitRule -> stringResource(R.string.password_rule_digit)
                LengthRule -> stringResource(R.string.password_rule_length)
                else -> ""
            }
            // The when covers all three values of the nullable Boolean, so it needs no else
            // branch.
            when (item.isValid) {
                true -> Text("✓ $text", color = Color(0xFF2E7D32))
                false -> Text("✗ $text", color = Color(0xFFC62828))
                null -> Text(text, color = Color.Gray)
            }
        }
    }
}
