/*
 * Hosts a Compose password strength checklist inside a FrameLayout. The binding supplies the
 * ComposeView, and a state object holds the four rule results. setViewState pushes new results
 * into both that state and the Compose content.
 */
package com.velvevex.common.v2.validation.ui

import com.velvevex.common.databinding.PasswordStrengthItemLayoutBinding
import com.velvevex.telvonia.R
import passwordrules.DigitRule
import passwordrules.LowercaseRule
import passwordrules.LengthRule
import passwordrules.UppercaseRule
import app.password.PasswordStrengthViewState
import password.strength.PasswordStrengthItem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue

class PasswordStrengthView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: PasswordStrengthItemLayoutBinding =
        PasswordStrengthItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts with length, uppercase, lowercase and digit items that all hold a null result;
     * neverEqualPolicy makes every assignment count as a change, even one equal to the current
     * state.
     */
    private var composeViewState: PasswordStrengthViewState by mutableStateOf(
        PasswordStrengthViewState(
            minTenMaxFiftyCharResult = PasswordStrengthItem(LengthRule, null),
            minOneUppercaseResult = PasswordStrengthItem(UppercaseRule, null),
            minOneLowercaseResult = PasswordStrengthItem(LowercaseRule, null),
            minOneNumberResult = PasswordStrengthItem(DigitRule, null)
        ),
        neverEqualPolicy()
    )

    fun setViewState(viewState: PasswordStrengthViewState) {
        composeViewState = viewState
        // The content is replaced with a lambda that uses viewState itself rather than reading
        // composeViewState.
        binding.composeView.setContent { PasswordStrengthComponent(viewState) }
    }

    init {
        // In the editor preview only the XML layout is inflated and no Compose content is set.
        if (isInEditMode) {
            View.inflate(context, R.layout.password_strength_item_layout, this)
        } else {
            binding.composeView.setContent { PasswordStrengthComponent(composeViewState) }
        }
    }

}
