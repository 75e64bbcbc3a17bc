/*
 * Sets the card number field's error flag and points its message at the given string resource. The
 * entered number is kept, and the string is read lazily from a Context.
 */
package app.ui.callbacks

import androidx.annotation.StringRes
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class ShowCardNumberErrorAction(@StringRes private val errorStringResId: Int) : StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardNumber = it.cardNumber.copy(
                isError = true,
                getErrorMessage = { context -> context.getString(errorStringResId) }
            )
        )
    }
}
