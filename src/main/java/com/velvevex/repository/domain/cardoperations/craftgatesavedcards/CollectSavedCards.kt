/*
 * Turns the saved-card fetch into Result2 states by combining the card list with the token of the
 * card used in the latest order. Whenever either source emits, a Success is rebuilt into
 * SavedCardsData whose items mark that card as selected. When no card matches, the last card is
 * selected instead. Failure, loading and idle states are passed on as new instances. The combined
 * flow is collected into the given collector, so the call suspends until both sources complete.
 */
package com.velvevex.repository.domain.cardoperations.craftgatesavedcards

import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model.CraftgateSavedCardsResponse
import common.unboxOrFalse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import checkout.savedcards.SavedCardItem
import checkout.savedcards.SavedCardsData
import app.checkout.state.Failure
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.Result2
import app.checkout.state.Success

suspend fun FetchCraftgateSavedCardsUseCase.collectSavedCards(collector: FlowCollector<Result2>) {
    val savedCardsFlow = repository.fetchSavedCards()
    // Only the local token lookup is moved to repository.ioDispatcher. combine emits nothing until
    // both flows have emitted at least once.
    val selectedCardTokenFlow = repository.localDataSource.getLatestOrderCreditCardToken()
        .flowOn(repository.ioDispatcher)
    combine(savedCardsFlow, selectedCardTokenFlow) { result, selectedCardToken ->
        when (result) {
            is Success -> {
                // Null data is allowed here and yields an empty card list and empty info texts.
                val savedCardsResponse = result.data as CraftgateSavedCardsResponse?
                val items = savedCardsResponse?.savedCards
                    ?.mapNotNull map@{ savedCard ->
                        val token = savedCard?.cardToken ?: return@map null
                        // A missing flag counts as not debit. In isSelectable, a debit card is
                        // selectable only when the selected store type is a store.
                        val isDebitCard = savedCard.isDebitCard.unboxOrFalse()
                        SavedCardItem(
                            bankName = savedCard.bankName.orEmpty(),
                            bankShortName = savedCard.bankShortName.orEmpty(),
                            cardNumber = savedCard.cardNumber.orEmpty(),
                            bankCode = savedCard.bankCode.orEmpty(),
                            bin = savedCard.bin.orEmpty(),
                            cardToken = token,
                            cardType = savedCard.cartType.orEmpty(),
                            useThreeD = savedCard.useThreeD.unboxOrFalse(),
                            isSelected = savedCard.cardToken == selectedCardToken,
                            isSelectable = mapper.storeProvider.getSelectedStoreType().isStore().not().not() || isDebitCard.not()
                        )
                    }
                    .orEmpty()
                // Example: with tokens A, B, C and an order token matching none of them, only C
                // becomes selected. With order token B, the list is kept as it is. An empty list
                // stays empty.
                val normalizedItems = when {
                    items.isEmpty() -> items
                    items.any { it.isSelected } -> items
                    else -> {
                        // Tokens are non-null after mapNotNull. If several cards share the last
                        // token, each of them is marked selected.
                        val lastCardToken = items.lastOrNull()?.cardToken
                        items.map { it.copyWithSelected(it.cardToken == lastCardToken) }
                    }
                }
                val savedCardsData = SavedCardsData(
                    savedCardConfirmationMessage = savedCardsResponse?.craftgateSavedCardInfoResponse?.savedCardConfirmationMessage.orEmpty(),
                    termsOfServiceUrl = savedCardsResponse?.craftgateSavedCardInfoResponse?.termsOfServiceUrl.orEmpty(),
                    privacyPolicyUrl = savedCardsResponse?.craftgateSavedCardInfoResponse?.privacyPolicyUrl.orEmpty(),
                    savedCardActivationMessage = savedCardsResponse?.craftgateSavedCardInfoResponse?.savedCardActivationMessage.orEmpty(),
                    cards = normalizedItems,
                    savedCardInfoText = savedCardsResponse?.craftgateSavedCardInfoResponse?.savedCardInfoText.orEmpty()
                )
                // The source message is kept while the data is replaced.
                Success(savedCardsData, result.message)
            }

            is Failure -> Failure(result.errorData)
            is LoadingState -> LoadingState()
            is IdleState -> IdleState()
            else -> error("Result source is unknown.")
        }
    }.collect(collector)
}
