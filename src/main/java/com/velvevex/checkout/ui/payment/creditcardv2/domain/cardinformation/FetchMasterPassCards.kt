/*
 * Builds MasterPass checkout card information from a card list, adding the source's msisdn and the
 * first selected card; an empty list gives default information.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain.cardinformation

import app.checkout.model.CheckoutMasterPassCardInformation
import data.holder.SourceHolder
import payment.masterpass.MasterPassCardItem

internal class FetchMasterPassCards(
    private val receiver: SourceHolder,
) : (List<MasterPassCardItem>) -> CheckoutMasterPassCardInformation {

    override fun invoke(cards: List<MasterPassCardItem>): CheckoutMasterPassCardInformation {
        return if (cards.isNotEmpty()) {
            val selectedCard = cards.firstOrNull { it.isSelected }
            // A null msisdn becomes an empty string, and the source is read only when cards exist.
            CheckoutMasterPassCardInformation(
                msisdn = receiver.source.msisdn() ?: "",
                listOfCards = cards,
                selectedSavedCard = selectedCard
            )
        } else {
            CheckoutMasterPassCardInformation()
        }
    }

}
