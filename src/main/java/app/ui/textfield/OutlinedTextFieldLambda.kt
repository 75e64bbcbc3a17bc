/*
 * Captures every argument of an OzdTextField call and replays them in the same order when invoked
 * with a composer as the first argument; the second argument is ignored. The label, placeholder,
 * icons and supporting text stay as callbacks and are passed through without being called here.
 * The placeholder has its own placeholderStyle, separate from textStyle.
 */
package app.ui.textfield

import interaction.InteractionSource
import text.TextAppearance
import padding.ContentPadding
import functions.TwoArgCallback
import theme.TextFieldColors
import composeutil.ComposeUtils
import androidx.compose.runtime.d_2
import app.common.runnable.VisualTransformation
import com.velvevex.common.v2.composedesign.core.inputfield.impl.OzdTextField
import com.velvevex.common.v2.composedesign.core.inputfield.impl.OzdTextFieldType

class OutlinedTextFieldLambda(
    val value: String,
    val innerTextField: TwoArgCallback,
    val visualTransformation: VisualTransformation,
    val label: TwoArgCallback,
    val placeholder: TwoArgCallback,
    val leadingIcon: TwoArgCallback,
    val trailingIcon: TwoArgCallback,
    val enabled: Boolean,
    val singleLine: Boolean,
    val readOnly: Boolean,
    val interactionSource: InteractionSource,
    val contentPadding: ContentPadding,
    val colors: TextFieldColors,
    val textStyle: TextAppearance,
    val placeholderStyle: TextAppearance,
    val supportingText: TwoArgCallback,
    val changedFlags: Int,
    val defaultFlags: Int
) : TwoArgCallback {
    init {
        val type = OzdTextFieldType.Outlined
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val type = OzdTextFieldType.Outlined
        // Bit 1 is forced on changedFlags before updateChangedFlags, so 0 becomes 1. Unlike
        // ContentSlotLambda, defaultFlags also passes through updateChangedFlags. The type read
        // into the local just above is not among the arguments.
        OzdTextField(
            this.value,
            this.innerTextField,
            this.visualTransformation,
            this.label,
            this.placeholder,
            this.leadingIcon,
            this.trailingIcon,
            this.enabled,
            this.singleLine,
            this.readOnly,
            this.interactionSource,
            this.contentPadding,
            this.colors,
            this.textStyle,
            this.placeholderStyle,
            this.supportingText,
            p1 as d_2,
            ComposeUtils.updateChangedFlags(this.changedFlags or 1),
            ComposeUtils.updateChangedFlags(this.defaultFlags)
        )
    }
}
