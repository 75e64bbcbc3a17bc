/*
 * Reacts to one fetch-installments result. On success it records the request as the card selection
 * and sends the new card info. On failure it hands the error to onResource, and loading does
 * nothing here. Each result that does not throw is then mapped to a page status and given to
 * onResult.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import actions.UpdateCreditCardInformationPaymentInfoAction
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
 * Handles each resource from `getFetchInstallmentsFlow()` and propagates success/failure to the caller.
 **/
internal suspend fun CreditCardViewModel.fetchInstallmentsResultCollector(
    data: Result2<CheckoutCardInfo>,
    onResource: (ErrorData) -> Unit,
    onResult: (EmbroideryStatus) -> Unit,
    request: KeyManagerBase?
) {
    data.apply {
        when (this) {
            is Success -> {
                // The request may be null, and null then becomes the stored selection.
                cardSelection.selection = request
                sendEvent(
                    UpdateCreditCardInformationPaymentInfoAction(
                        checkoutCardInfo = value
                    )
                )
            }
            is Failure -> {
                onResource.invoke(errorData)
            }
            is LoadingState -> Unit // nothing
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
        // This runs after the branch above, so a failure reaches both callbacks: Success gives
        // ContentStatus, Failure gives ErrorResult and LoadingState gives InitialStatus.
        onResult.invoke(
            when (this) {
                is Success -> ContentStatus
                is Failure -> ErrorResult(errorData)
                is LoadingState -> InitialStatus
            }
        )
    }
}
