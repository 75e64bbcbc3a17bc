package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import checkout.payment.state.NavigateToOrderSummary
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

/**
 * Handles each payment-order resource from `finalizePaymentAndFetchOrderSummary()` and either
 * navigates to the order summary on success, or propagates any failure through [onResource]
 * (typically `CreditCardViewModel.emitResult`).
 **/
internal suspend fun finalizePaymentResultCollector(
    data: Result2<PaymentOrderEntity>,
    onResource: (ErrorData) -> Unit,
    viewModel: CreditCardViewModel
) = with(viewModel) {
    // Loading needs no action; any other subtype than Success, Failure or LoadingState throws
    // IllegalStateException.
    when (data) {
        is Success -> {
            // Navigation to the order summary happens only on Success.
            eventChannel.send(NavigateToOrderSummary(orderEntity = data.value))
        }
        is Failure -> {
            // A failure never navigates; its error goes to the callback instead.
            onResource.invoke(data.errorData)
        }
        is LoadingState -> Unit // nothing
        else -> throw IllegalStateException("onEachResource result source is unknown")
    }
}
