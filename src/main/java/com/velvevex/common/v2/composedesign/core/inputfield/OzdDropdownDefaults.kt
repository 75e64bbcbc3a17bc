/*
 * Supplies the default colors and a press-detecting interaction source for a read-only dropdown
 * field. colors() maps theme colors onto outlined text field colors and uses half alpha for the
 * disabled states. interactionSource() remembers one MutableInteractionSource and starts a
 * collector that calls the latest onClick on each press.
 */
package com.velvevex.common.v2.composedesign.core.inputfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import theme.OzdTheme

object OzdDropdownDefaults {

    /**
     * The focused and unfocused borders share one color, so focus does not change the outline;
     * only the error and disabled states differ.
     */
    @Composable
    fun colors(): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = OzdTheme.colors.textPrimary,
        disabledTextColor = OzdTheme.colors.textSecondary.copy(alpha = 0.5f),
        backgroundColor = OzdTheme.colors.background,
        focusedBorderColor = OzdTheme.colors.border,
        unfocusedBorderColor = OzdTheme.colors.border,
        disabledBorderColor = OzdTheme.colors.border.copy(alpha = 0.5f),
        errorBorderColor = OzdTheme.colors.error,
        focusedLabelColor = OzdTheme.colors.textSecondary,
        unfocusedLabelColor = OzdTheme.colors.textSecondary,
        disabledLabelColor = OzdTheme.colors.textSecondary.copy(alpha = 0.5f),
        errorLabelColor = OzdTheme.colors.error,
        placeholderColor = OzdTheme.colors.textSecondary
    )

    // Turns presses on the read-only field into onClick calls.
    @Composable
    fun interactionSource(onClick: () -> Unit): MutableInteractionSource =
        remember { MutableInteractionSource() }.also { interactionSource ->
            val currentOnClick = rememberUpdatedState(onClick)
            // The effect is keyed on the remembered source, so the collector starts once and
            // survives recompositions, while rememberUpdatedState lets it call the newest onClick
            // without restarting.
            LaunchedEffect(interactionSource) {
                interactionSource.interactions.collect { interaction ->
                    if (interaction is PressInteraction.Press) {
                        // This fires when a press starts, not on release, so a press that is later
                        // cancelled still triggers onClick.
                        currentOnClick.value()
                    }
                }
            }
        }
}
