/*
 * Handles each Result of a payment summary request. A Success dispatches
 * UpdatePaymentSummaryAction to the view model's state container and, when a payment state comes
 * back, recalculates installments from it. A Failure goes to onError, and LoadingState does
 * nothing. Afterwards the result is mapped to an EmbroideryStatus for onState, so the error
 * callback always runs before the status update.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus
import app.checkout.state.ErrorData
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import app.checkout3.PaymentSummary
import paymentstate.getPaymentState
import functions.Callback
import actions.UpdatePaymentSummaryAction

class CancelVelvevexGiftPaymentTypeClickCollector constructor(
    private val onError: Callback<ErrorData>,
    private val onState: Callback<EmbroideryStatus>,
    private val viewModel: CreditCardViewModel
) {
    suspend fun collect(result: Result<PaymentSummary>) {
        when (result) {
            is Success -> viewModel.stateContainer.dispatch(UpdatePaymentSummaryAction(result.value))
                .getPaymentState()?.also { paymentState -> viewModel.recalculateInstallments(paymentState) }
            is Failure -> onError(result.errorData)
            is LoadingState -> Unit
            else -> throw IllegalStateException("onEachResource result source is unknown")
        }
        // Only Success, Failure or LoadingState reach this point, because any other type has
        // already thrown above.
        onState(
            when (result) {
                is Success -> ContentStatus
                is Failure -> ErrorResult(result.errorData)
                is LoadingState -> InitialStatus
            }
        )
    }
}
