/*
 * Drives an input field's look from its InputPhase. One transition animates four values toward
 * targets chosen per phase: alpha, border width, border colour and label colour. It passes their
 * current values to the content lambda. Because all four hang off the same transition, a phase
 * change starts them together, and content receives the in-between values as they move.
 */
package com.velvevex.common.v2.composedesign.core.inputfield.impl

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object TextFieldInputAnimator {

    @Composable
    fun animateInputField(
        inputPhase: InputPhase,
        borderSelectedColor: Color,
        borderDefaultColor: Color,
        labelTextColor: PhaseColorProvider,
        enabled: Boolean,
        content: @Composable (
            transitionAlpha: Float,
            borderColor: Color,
            labelColor: Color,
            borderWidth: Float
        ) -> Unit
    ) {
        // Keyed on inputPhase, so changing the phase sets a new target for every animated value
        // below.
        val transition = updateTransition(
            targetState = inputPhase,
            label = "TextFieldInputState"
        )
        val inputAlpha = transition.animateFloat(
            transitionSpec = {
                tween(durationMillis = 150)
            }
        ) {
            when (it) {
                InputPhase.Idle -> 0f
                InputPhase.Active -> 1f
                InputPhase.Disabled -> 1f
            }
        }
        val borderWidth = transition.animateFloat(
            transitionSpec = {
                PhaseAnimationSpec()
            }
        ) {
            // In the idle phase the value depends on the enabled flag
            when (it) {
                // An Idle field that is not enabled keeps a width of 1, the same as Disabled,
                // while an enabled Idle field goes to 0.
                InputPhase.Idle -> if (!enabled) 1f else 0f
                InputPhase.Active -> 0f
                InputPhase.Disabled -> 1f
            }
        }
        val borderColor = transition.animateColor(
            transitionSpec = {
                tween(durationMillis = 150)
            }
        ) {
            when (it) {
                InputPhase.Idle -> borderDefaultColor
                InputPhase.Active -> borderSelectedColor
                InputPhase.Disabled -> borderDefaultColor
            }
        }
        // Label colour targets come from the caller's provider, invoked with the phase, so each
        // phase's colour is decided outside this object.
        val textColor = transition.animateColor(
            transitionSpec = {
                tween(durationMillis = 150)
            }
        ) { labelTextColor(it) }

        content(
            inputAlpha.value,
            borderColor.value,
            textColor.value,
            borderWidth.value
        )
    }
}
