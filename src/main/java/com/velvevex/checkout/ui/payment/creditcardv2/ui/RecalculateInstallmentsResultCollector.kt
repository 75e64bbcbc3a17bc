/*
 * Reacts to one recalculate-installments result. On success it stores the request as the card
 * selection, then sends the updated card info and the request's reward point as two separate
 * events. On failure it passes the error to onResource, and loading does nothing. Each result that
 * does not throw is then mapped to a page status for onResult.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import actions.UpdateCreditCardInformationPaymentInfoAction
import app.ui.callbacks.UpdateRewardPointAction
import app.crypto.keymanager.KeyManagerBase
import app.checkout.model.CheckoutCardInfo
import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

/**
 * Handles each resource from `getRecalculateInstallmentsFlow()` and propagates success/failure to the caller.
 **/
internal suspend fun CreditCardViewModel.recalculateInstallmentsResultCollector(
    data: Result2<CheckoutCardInfo>,
    onResource: (ErrorData) -> Unit,
    onResult: (EmbroideryStatus) -> Unit,
    request: KeyManagerBase
) {
    data.apply {
        when (this) {
            is Success -> {
                cardSelection.selection = request
                sendEvent(
                    UpdateCreditCardInformationPaymentInfoAction(
                        checkoutCardInfo = value
                    )
                )
                // The reward point is read from the request parameters rather than from the
                // returned card info.
                sendEvent(
                    UpdateRewardPointAction(
                        rewardPoint = request.getParams().getRewardPoint()
                    )
                )
            }
            is Failure -> {
                onResource.invoke(errorData)
            }
            is LoadingState -> Unit // nothing
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
        // A failure reaches both callbacks, because this status step runs after the branch above.
        onResult.invoke(
            when (this) {
                is Success -> ContentStatus
                is Failure -> ErrorResult(errorData)
                is LoadingState -> InitialStatus
            }
        )
    }
}
