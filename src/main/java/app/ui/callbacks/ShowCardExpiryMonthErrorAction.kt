/*
 * Marks the card expiry month field as in error but keeps its entered value. The message is built
 * from the given string resource only when a Context is passed to getErrorMessage.
 */
package app.ui.callbacks

import androidx.annotation.StringRes
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

data class ShowCardExpiryMonthErrorAction(@StringRes private val errorStringResId: Int) : StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardExpiryMonth = it.cardExpiryMonth.copy(
                isError = true,
                getErrorMessage = { context -> context.getString(errorStringResId) }
            )
        )
    }
}
