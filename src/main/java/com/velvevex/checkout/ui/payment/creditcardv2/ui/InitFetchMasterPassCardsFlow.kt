package com.velvevex.checkout.ui.payment.creditcardv2.ui

/**
 * Fetches the Masterpass cards; the emitted flag itself is ignored.
 **/
internal suspend fun CreditCardViewModel.initFetchMasterPassCardsFlow(refreshCards: Boolean) =
    fetchMasterPassCards()
