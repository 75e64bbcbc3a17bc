/*
 * Keeps the arguments of one InputField call together with its changed and defaults masks. These
 * run from the value and label texts through state flags, colors, trailing slot and keyboard
 * actions to the change callback and an optional trailing content lambda.
 */
package app.ui.trailingslot

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.helpers3.InputField

// Re-runs InputField with the captured arguments on recomposition.
internal class TextFieldDecoration(
    val value: String,
    val modifier: Modifier,
    val label: String,
    val placeholder: String,
    val hint: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val colors: TextFieldColors,
    val trailingSlot: TrailingSlot,
    val visualTransformation: VisualTransformation,
    val keyboardActions: KeyboardActions,
    val interactionSource: MutableInteractionSource,
    val onValueChange: (String) -> Unit,
    val trailingContent: Function3<Any?, Composer, Int, Unit>?,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * changedFlags is not read; the stored masks are used instead, with the lowest bit of changed
     * forced on.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // label, placeholder and hint are all Strings in that order, so swapping two of them still
        // compiles but shows the wrong text; trailingContent may be null.
        InputField(
            value,
            modifier,
            label,
            placeholder,
            hint,
            enabled,
            readOnly,
            colors,
            trailingSlot,
            visualTransformation,
            keyboardActions,
            interactionSource,
            onValueChange,
            trailingContent,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(defaults)
        )
    }

}
