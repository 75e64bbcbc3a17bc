package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.masterpass.results.DeleteCardResult

class CreditCardViewModelDeleteCardResultHandler(
    private val viewModel: CreditCardViewModel
) : suspend (DeleteCardResult) -> Any? {
    /**
     * The deletion result is never inspected, so every result triggers the reload.
     */
    override suspend fun invoke(p1: DeleteCardResult): Any? {
        // Reload the MasterPass cards after a deletion and hand back the result.
        return viewModel.initMasterPassCards()
    }
}
