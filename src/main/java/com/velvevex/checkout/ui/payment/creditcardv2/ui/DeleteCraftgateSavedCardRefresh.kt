/*
 * Suspending callable that calls viewModel.fetchCraftgateSavedCards and returns its result.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

class DeleteCraftgateSavedCardRefresh constructor(
    private val viewModel: CreditCardViewModel
) {
    suspend operator fun invoke() = viewModel.fetchCraftgateSavedCards()
}
