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

suspend fun FetchCraftgateSavedCardsUseCase.collectSavedCards(collector: FlowCollector<Result2<SavedCardsData?>>) {
    val savedCardsFlow = repository.fetchSavedCards()
    val selectedCardTokenFlow = repository.localDataSource.observeSelectedCardToken()
        .flowOn(repository.ioDispatcher)
    // combine re-emits when either flow emits, so a new selected token rebuilds the list from the
    // latest fetch result. Unknown result types throw.
    combine(savedCardsFlow, selectedCardTokenFlow) { result, selectedCardToken ->
        when (result) {
            is Success<*> -> {
                val savedCardsResponse = result.data as CraftgateSavedCardsResponse?
                val items = savedCardsResponse?.getSavedCards()
                    ?.mapNotNull map@{ savedCard ->
                        val token = savedCard?.getCardToken() ?: return@map null
                        val isDebitCard = savedCard.isDebitCard().unboxOrFalse()
                        // A debit card is unavailable only when the current store's isStore() is
                        // false.
                        SavedCardItem(
                            bankName = savedCard.getBankName().orEmpty(),
                            bankShortName = savedCard.getBankShortName().orEmpty(),
                            cardNumber = savedCard.getCardNumber().orEmpty(),
                            bankCode = savedCard.getBankCode().orEmpty(),
                            bin = savedCard.getBin().orEmpty(),
                            cardToken = token,
                            cardType = savedCard.getCartType().orEmpty(),
                            useThreeD = savedCard.getUseThreeD().unboxOrFalse(),
                            isSelected = savedCard.getCardToken() == selectedCardToken,
                            isAvailable = mapper.storeProvider.currentStore().isStore().not().not() || isDebitCard.not()
                        )
                    }
                    .orEmpty()
                // When no card matches the stored token, the last card becomes selected. For
                // example, with three cards and none selected, only the third is selected. An
                // empty list stays empty.
                val normalizedItems = when {
                    items.isEmpty() -> items
                    items.any { it.isSelected } -> items
                    else -> {
                        val lastCardToken = items.lastOrNull()?.cardToken
                        items.map { it.copyWithSelected(it.cardToken == lastCardToken) }
                    }
                }
                val savedCardsData = SavedCardsData(
                    message = savedCardsResponse?.getCraftgateSavedCardInfoResponse()?.getSavedCardConfirmationMessage().orEmpty(),
                    agreementLink = savedCardsResponse?.getCraftgateSavedCardInfoResponse()?.getTermsOfServiceUrl().orEmpty(),
                    privacyPolicyLink = savedCardsResponse?.getCraftgateSavedCardInfoResponse()?.getPrivacyPolicyUrl().orEmpty(),
                    confirmationMessage = savedCardsResponse?.getCraftgateSavedCardInfoResponse()?.getSavedCardActivationMessage().orEmpty(),
                    savedCardList = normalizedItems,
                    saveCardInfoText = savedCardsResponse?.getCraftgateSavedCardInfoResponse()?.getSavedCardInfoText().orEmpty()
                )
                // The original raw source is kept alongside the mapped data.
                Success<SavedCardsData?>(savedCardsData, result.sourceRaw)
            }

            is Failure -> Failure<SavedCardsData?>(result.errorData)
            is LoadingState -> LoadingState<SavedCardsData?>()
            is IdleState -> IdleState<SavedCardsData?>()
            else -> error("Result source is unknown.")
        }
    }.collect(collector)
}
