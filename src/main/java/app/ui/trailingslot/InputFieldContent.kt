/*
 * Keeps every argument of one DropdownField call in fields, plus the changed and defaults masks
 * taken at that call. invoke passes them back by position.
 */
package app.ui.trailingslot

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.velvevex.common.v2.composedesign.core.inputfield.DropdownField

// Re-runs DropdownField with the captured arguments on recomposition.
internal class InputFieldContent(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val label: String?,
    val hint: String?,
    val supportingText: String?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val colors: TextFieldColors,
    val trailingSlot: TrailingSlot,
    val interactionSource: MutableInteractionSource,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * The changedFlags handed in are not used. changed is sent with its lowest bit forced on, so 0
     * becomes 1 and 6 becomes 7, while defaults goes through updateChangedFlags as stored.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        DropdownField(
            text,
            onClick,
            modifier,
            label,
            hint,
            supportingText,
            enabled,
            readOnly,
            colors,
            trailingSlot,
            interactionSource,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(defaults)
        )
    }

}
