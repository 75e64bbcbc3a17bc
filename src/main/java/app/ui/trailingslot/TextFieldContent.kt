/*
 * Keeps the full argument list of one BaseTextField call so that invoke can repeat the call. This
 * covers the value and change callback, styling, slot lambdas, error and highlight flags, keyboard
 * settings, line limits and border widths, along with three changed masks and a defaults mask.
 */
package app.ui.trailingslot

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.helpers3.BaseTextField

// Re-runs BaseTextField with the captured arguments on recomposition.
internal class TextFieldContent(
    val value: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val label: ((Composer, Int) -> Unit)?,
    val placeholder: ((Composer, Int) -> Unit)?,
    val leadingIcon: ((Composer, Int) -> Unit)?,
    val trailingIcon: ((Composer, Int) -> Unit)?,
    val isError: Boolean,
    val highlighted: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val interactionSource: MutableInteractionSource,
    val shape: Shape,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
    val borderWidth: Float,
    val focusedBorderWidth: Float,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * The changedFlags given here are not used; only the stored masks reach BaseTextField.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Arguments go by position and many share a type: five Booleans, four nullable lambdas,
        // two Float widths, and maxLines beside minLines. A swap would still compile yet feed
        // wrong values. Only changed gets its lowest bit forced, so 8 becomes 9. changed1 and
        // changed2 only pass through updateChangedFlags, and defaults goes in raw.
        BaseTextField(
            value,
            onValueChange,
            modifier,
            enabled,
            readOnly,
            textStyle,
            label,
            placeholder,
            leadingIcon,
            trailingIcon,
            isError,
            highlighted,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            minLines,
            interactionSource,
            shape,
            colors,
            contentPadding,
            borderWidth,
            focusedBorderWidth,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2),
            defaults
        )
    }
}
