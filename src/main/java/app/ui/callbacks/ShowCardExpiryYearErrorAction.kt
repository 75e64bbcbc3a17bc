/*
 * Flags the card expiry year field as in error and leaves its value unchanged. The message lambda
 * resolves the string resource only when it is called with a Context.
 */
package app.ui.callbacks

import androidx.annotation.StringRes
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

/**
 * When no argument is given, the invalid expiry year backend validation string is used.
 */
data class ShowCardExpiryYearErrorAction(
    @StringRes
    private val errorStringResId: Int = R.string.backend_validation_error_invalid_expiry_year
) : StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardExpiryYear = it.cardExpiryYear.copy(
                isError = true,
                getErrorMessage = { context -> context.getString(errorStringResId) }
            )
        )
    }
}
