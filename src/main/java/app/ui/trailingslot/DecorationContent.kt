/*
 * Serves as a composable lambda that takes the inner text field and lays out its decoration. It
 * first settles the change flags for innerTextField. It then either skips, or builds a container
 * from ContainerContent and hands it to TextFieldDecorationBox together with the captured value,
 * state, slots, colors and padding.
 */
package app.ui.trailingslot

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.decoration.TextFieldDecorationBox

// Decoration box around the inner text field, drawing the container behind it.
internal class DecorationContent(
    val value: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: ((Composer, Int) -> Unit)?,
    val placeholder: ((Composer, Int) -> Unit)?,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val trailingIcon: ((Composer, Int) -> Unit)?,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
    val shape: Shape
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left these bits unset, the composer is asked directly and records 4 if
        // innerTextField changed, 2 if not.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(innerTextField)) 4 else 2
        }
        // Skipping needs both the masked flags to equal 18 and the composer to be in skipping
        // mode; otherwise the box is built again.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val container = composableLambda(
                composer,
                1894409185,
                true,
                ContainerContent(enabled, isError, interactionSource, colors, shape)
            )
            // Shifting left three bits and then masking with 0x70 moves innerTextField's flag bits
            // to the next slot: 4 becomes 32, 2 becomes 16.
            TextFieldDecorationBox(
                dirty shl 3 and 0x70,
                3072,
                interactionSource,
                contentPadding,
                visualTransformation,
                innerTextField,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                container,
                colors,
                composer,
                value,
                enabled,
                singleLine,
                isError
            )
        }
    }
}
