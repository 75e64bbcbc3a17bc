/*
 * Handles each MasterPass cards Resource. On Success it pushes the card information into the view
 * model and fetches installments for the selected card. On Failure it calls onError, and
 * LoadingState is ignored.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import app.checkout.model.CheckoutMasterPassCardInformation
import app.ui.callbacks.UpdateMasterPassCardInformationAction
import checkout.payment2.LinkStyle
import checkout.payment2.MasterPassSavedCard
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import resource.Resource
import app.checkout.state.Success

class CreditCardViewModelMasterPassCardsCollector(
    private val onError: (ErrorData) -> Unit,
    private val viewModel: CreditCardViewModel
) : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(p1: Resource<*>) {
        when (p1) {
            is Success<*> -> {
                // Success data must be a non-null CheckoutMasterPassCardInformation, otherwise
                // this cast throws before any event is sent.
                val result = p1.data as CheckoutMasterPassCardInformation
                viewModel.sendEvent(UpdateMasterPassCardInformationAction(result))
                // With no selected card, no installment request is made.
                result.selectedSavedCard?.let { selectedCard ->
                    viewModel.fetchInstallments(MasterPassSavedCard(selectedCard, LinkStyle.DEFAULT))
                }
            }
            is Failure -> {
                onError(p1.errorData)
            }
            is LoadingState -> {
                // Nothing to do while loading.
            }
            else -> {
                // Unknown Resource subtypes throw IllegalStateException to the caller.
                throw IllegalStateException("onEachResource result source is unknown")
            }
        }
    }

}
