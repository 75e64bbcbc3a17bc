/*
 * Puts the card owner field into an error state without changing its value. The message comes from
 * the given string resource once a Context is supplied.
 */
package app.ui.callbacks

import androidx.annotation.StringRes
import checkout.payment.state.StateTransform
import checkout.payment.state.ViewDataState

/**
 * When no resource is given, it defaults to the invalid card owner backend validation string.
 */
data class ShowCardOwnerErrorAction(
    @StringRes
    private val errorStringResId: Int = R.string.backend_validation_error_invalid_card_owner
) : StateTransform {

    override fun transform(state: ViewDataState) = state.mapViewState {
        it.copy(
            cardOwner = it.cardOwner.copy(
                isError = true,
                getErrorMessage = { context -> context.getString(errorStringResId) }
            )
        )
    }
}
