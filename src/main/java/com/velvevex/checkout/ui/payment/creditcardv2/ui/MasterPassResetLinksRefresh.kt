/*
 * Suspending callable that runs viewModel.initMasterPassCards and returns its result.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

class MasterPassResetLinksRefresh constructor(
    private val viewModel: CreditCardViewModel
) {
    
    suspend operator fun invoke() = viewModel.initMasterPassCards()
}
