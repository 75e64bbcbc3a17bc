/*
 * Captures the arguments of CardTextField.invoke, including the prefix, suffix and active state,
 * and replays them when invoked with a composer as the first argument; the second argument is
 * ignored. All the slot contents stay as callbacks and are passed on without being called here.
 */
package app.ui.textfield

import interaction.InteractionSource
import padding.ContentPadding
import functions.TwoArgCallback
import theme.TextFieldColors
import composeutil.ComposeUtils
import app.jalrinia.CardTextField
import app.common.runnable.VisualTransformation
import androidx.compose.runtime.d_2

class TextFieldContentLambda2(
    val changedFlags: Int,
    val defaultFlags: Int,
    val interactionSource: InteractionSource,
    val contentPadding: ContentPadding,
    val visualTransformation: VisualTransformation,
    val innerTextField: TwoArgCallback,
    val placeholder: TwoArgCallback,
    val trailingIcon: TwoArgCallback,
    val prefix: TwoArgCallback,
    val suffix: TwoArgCallback,
    val label: TwoArgCallback,
    val colors: TextFieldColors,
    val value: String,
    val enabled: Boolean,
    val active: Boolean,
    val readOnly: Boolean
) : TwoArgCallback {
    override fun invoke(p1: Any?, p2: Any?) {
        // The argument order differs from the constructor's. The two flag words lead, with bit 1
        // forced on changedFlags, so 2 becomes 3. The composer sits between colors and value, so
        // any edit must keep CardTextField's parameter order.
        CardTextField.invoke(
            ComposeUtils.updateChangedFlags(this.changedFlags or 1),
            ComposeUtils.updateChangedFlags(this.defaultFlags),
            this.interactionSource,
            this.contentPadding,
            this.visualTransformation,
            this.innerTextField,
            this.placeholder,
            this.trailingIcon,
            this.prefix,
            this.suffix,
            this.label,
            this.colors,
            p1 as d_2,
            this.value,
            this.enabled,
            this.active,
            this.readOnly
        )
    }
}
