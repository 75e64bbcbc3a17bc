/*
 * Maps a card fetch Result into a Result for the card list. A Success must carry a GetCardsResult,
 * whose cards become MasterPassCardItem values with null text fields turned into empty strings.
 * Each item gets a selected flag and a selectable flag, and at least one card ends up selected
 * whenever the list is not empty. Failure, loading and idle results are rebuilt as new objects,
 * and a Failure keeps its error.
 */
package com.velvevex.repository.domain.cardoperations.masterpass

import payment.masterpass.MasterPassCardItem
import com.velvevex.repository.domain.checkout.payment.CheckoutCreditCardType
import com.masterpass.results.GetCardsResult
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success

internal class FetchMasterPassCardsMapper(
    private val context: FetchMasterPassCardsUseCase
) {
    operator fun invoke(source: Result, selectedUniqueId: String?): Result =
        when (source) {
            is Success -> {
                with(context.tag) {
                    // The cast throws ClassCastException when a Success carries anything other
                    // than GetCardsResult.
                    val cards = (source.data as GetCardsResult).cards
                    // Selection compares the raw ids before orEmpty, so a null selectedUniqueId
                    // selects any card whose own uniqueId is null. For selectability, a status
                    // string shorter than seven characters counts as selectable.
                    val mappedCards = cards.map { card ->
                        MasterPassCardItem(
                            cardStatus = card.cardStatus.orEmpty(),
                            name = card.name.orEmpty(),
                            maskedPan = card.maskedPan.orEmpty(),
                            isMasterPassMember = card.isMasterPassMember.orEmpty(),
                            bankIca = card.bankIca.orEmpty(),
                            value2 = card.value2.orEmpty(),
                            loyaltyCode = card.loyaltyCode.orEmpty(),
                            promtCpin = card.promtCpin.orEmpty(),
                            productName = card.productName.orEmpty(),
                            uniqueId = card.uniqueId.orEmpty(),
                            eftCode = card.eftCode.orEmpty(),
                            isSelected = card.uniqueId == selectedUniqueId,
                            // Outside store mode, cards whose seventh status flag is '1' are disabled
                            isSelectable = storeProvider.getSelectedStoreType().isStore() || card.cardStatus.orEmpty().getOrNull(6) != '1',
                            cardType = CheckoutCreditCardType.resolve(card.maskedPan.orEmpty()),
                            cardTypeCode = null
                        )
                    }
                    // Select the first card when none matches the given selection
                    val fixedList = if (mappedCards.isNotEmpty() && mappedCards.none { it.isSelected }) {
                        val defaultItem = mappedCards.firstOrNull()
                        // Every card that shares the first card's id is selected, so the ids A, B,
                        // A mark the first and third cards.
                        mappedCards.map { it.copy(isSelected = defaultItem?.uniqueId == it.uniqueId) }
                    } else {
                        mappedCards
                    }
                    // The source message is kept; only the data is replaced with the mapped list.
                    Success(fixedList, source.message)
                }
            }
            is Failure -> Failure(source.error)
            is LoadingState -> LoadingState()
            is IdleState -> IdleState()
            else -> throw IllegalStateException("Result source is unknown.")
        }
}
