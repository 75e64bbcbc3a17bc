/*
 * Forwards the selected card id, which may be null, to the card-info data source's fetch.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

internal suspend fun CreditCardViewModel.onSelectedMasterPassCardUpdated(
    cardId: String?,
) {
    cardInformationRepository.cardInfo.dataSource.fetch(cardId)
}
