/*
 * Re-runs OzdTextField with the captured arguments, taking the Composer from the first argument.
 * It returns Unit.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.Modifier
import functions.Callback
import functions.TwoArgCallback
import recompose.updateChangedFlags

class TextFieldContentLambda(val modifier: Modifier, val textField: TwoArgCallback, val leadingIcon: a_2?,
                             val trailingIcon: a_2?, val label: a_2?, val placeholder: a_2?,
                             val enabled: Boolean, val labelProgress: Float, val onLabelMeasured: Callback,
                             val border: a_2?, val paddingValues: PaddingValues, val changed: Int,
                             val changed2: Int) : TwoArgCallback {

    override fun invoke(p1: Any?, p2: Any?): Any? { val l = p1 as Composer
        OzdTextField(modifier, textField, leadingIcon, trailingIcon, label, placeholder, enabled, labelProgress, onLabelMeasured, border,
            paddingValues, l, (changed or 0x1).updateChangedFlags(), changed2.updateChangedFlags())
        return Unit
    }
}
