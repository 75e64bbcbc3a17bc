/*
 * Turns each order Resource into navigation. Success posts a NavigateToOrderSummary event carrying
 * the order to the view model's event channel. Failure goes to onError, and LoadingState is
 * ignored.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import checkout.payment.state.NavigateToOrderSummary
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import resource.Resource
import app.checkout.state.Success

class CreditCardViewModelOrderSummaryCollector(
    private val onError: (ErrorData) -> Unit,
    private val viewModel: CreditCardViewModel
) : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(p1: Resource<*>) {
        when (p1) {
            is Success<*> -> {
                // Success data must be a non-null PaymentOrderEntity; any other value makes the
                // cast throw before anything is posted.
                viewModel.eventChannel.post(
                    NavigateToOrderSummary(
                        orderEntity = p1.data as PaymentOrderEntity
                    )
                )
            }
            is Failure -> {
                onError(p1.errorData)
            }
            is LoadingState -> {
                // Nothing to do while loading.
            }
            else -> {
                // Any other Resource subtype throws IllegalStateException.
                throw IllegalStateException("onEachResource result source is unknown")
            }
        }
    }
}
