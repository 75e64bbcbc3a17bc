/*
 * Runs the credit card payment screen. On creation it fetches the payment option detail together
 * with the saved cards: MasterPass cards when the config enables them, Craftgate cards otherwise.
 * It then fetches or recalculates installments as the card input changes. Every state change goes
 * through dispatch into the shared CheckoutStateContainer, whose paymentInfo is exposed as
 * uiState. One-off effects such as dialogs and error messages go out through a buffered channel
 * exposed as events. Loading is tracked by dispatching UpdateLoadingAction from status callbacks
 * and from onStart/onCompletion of each collected flow.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.ClearMasterPassInformationAction
import app.ui.callbacks.ScrollToNewCardInformationAction
import app.ui.callbacks.ShowCardCVVErrorAction
import app.ui.callbacks.ShowCardExpiryMonthErrorAction
import app.ui.callbacks.ShowCardExpiryYearErrorAction
import app.ui.callbacks.ShowCardNumberErrorAction
import app.ui.callbacks.ShowCardOwnerErrorAction
import app.ui.callbacks.UpdateIsLinkableMasterPassAction
import cardaction.UpdateMasterPassCardsAction
import app.ui.callbacks.UpdateMasterPassMsisdnAction
import cardmapper.CardBrandMapper
import cardmapper.CardTypeMapper
import cardvalidation.AgreementNotAccepted
import cardvalidation.CardNumberInvalid
import cardvalidation.CardOwnerInvalid
import cardvalidation.CvvInvalid
import cardvalidation.ExpiryMonthInvalid
import cardvalidation.ExpiryYearInvalid
import cardvalidation.NotValidated
import cardvalidation.Valid
import com.velvevex.checkout.ui.payment.creditcardv2.domain.FetchOrderSummaryUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.domain.SetPaymentMethodAndFetchDetailsUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.domain.cardinformation.CardInformationUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutCraftgateSavedCardInformation
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentCardType
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutPaymentOptionDetail
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.MasterpassLinkType
import com.velvevex.checkout.ui.payment.creditcardv2.domain.pay.PayUseCase
import com.velvevex.checkout.ui.payment.creditcardv2.domain.reward.FetchRewardInquiryUseCase
import com.velvevex.repository.data.checkout.source.remote.model.payment.CardInfoRequest
import com.velvevex.repository.data.collectIn
import com.velvevex.repository.data.flatMapSuccess
import com.velvevex.repository.data.mapData
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.domain.cardoperations.masterpass.GetMasterPassConfigAndCheckUseCase
import com.velvevex.repository.domain.cardoperations.masterpass.LinkMasterPassCardsUseCase
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.interactors.base.Reason
import com.velvevex.repository.interactors.base.ServerMessageReason
import com.velvevex.repository.interactors.base.Status
import com.telvonia.androidcore.coroutines.launchSafely
import contract.CheckoutAction
import contract.CreditCardEvent
import checkout.payment.state.ShowErrorMessage
import checkout.payment.state.ShowMasterPassWebInfoDialog
import checkout.payment.state.ShowMonthSelectionDialog
import checkout.payment.state.ShowResourceErrorMessage
import contract.ShowServerErrorDialog
import checkout.payment.state.ShowToastErrorMessage
import checkout.payment.state.ShowYearSelectionDialog
import contract.UpdateCraftgateSavedCardsAction
import contract.UpdatePaymentOptionDetailAction
import crash.CrashReporter
import date.ExpiryDateProvider
import extensions.selectedCard
import extensions.selectedCardType
import format.removeWhitespaces
import installment.InstallmentsUseCase
import installmentaction.ClearInstallmentsAction
import installmentaction.UpdateInstallmentsAction
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import loadingaction.UpdateLoadingAction
import masterpassfailure.AccountBlocked
import masterpassfailure.AccountNotLinked
import masterpassfailure.ServiceFailure
import masterpassfailure.TokenFailure
import masterpasssdk.MasterPassClient
import masterpasssdk.MasterPassSession
import paymentcard.CheckoutCard
import paymentcards.CardInstallmentState
import checkout.payment2.CraftgateSavedCard
import checkout.payment2.MasterPassSavedCard
import checkout.payment2.NewCard
import preferences.CheckoutPreferences
import resources.StringProvider
import selection.SelectedCardHolder
import state.CheckoutStateContainer
import tracking.CheckoutEventTracker
import validation.ValidationResult

/**
 * Two InstallmentsUseCase instances are injected: fetchInstallments reads store, customer and
 * currency values from fetchInstallmentsUseCase, and recalculateInstallments reads them from
 * recalculateInstallmentsUseCase.
 */
class CreditCardViewModel(
    val stateContainer: CheckoutStateContainer,
    val expiryDateProvider: ExpiryDateProvider,
    val selectedCardHolder: SelectedCardHolder,
    val fetchInstallmentsUseCase: InstallmentsUseCase,
    val recalculateInstallmentsUseCase: InstallmentsUseCase,
    setPaymentMethodAndFetchDetailsUseCase: SetPaymentMethodAndFetchDetailsUseCase,
    val checkoutEventTracker: CheckoutEventTracker,
    val cardTypeMapper: CardTypeMapper,
    val getMasterPassConfigAndCheckUseCase: GetMasterPassConfigAndCheckUseCase,
    val cardInformationUseCase: CardInformationUseCase,
    val linkMasterPassCardsUseCase: LinkMasterPassCardsUseCase,
    val paymentUseCase: PayUseCase,
    val fetchOrderSummaryUseCase: FetchOrderSummaryUseCase,
    val fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase,
    val checkoutPreferences: CheckoutPreferences,
    val savedCardTypeMapper: CardTypeMapper,
    val fetchRewardInquiryUseCase: FetchRewardInquiryUseCase,
    val masterPassClient: MasterPassClient,
    val stringProvider: StringProvider,
    val analyticsManager: AnalyticsManager,
    val cardBrandMapper: CardBrandMapper,
    val crashReporter: CrashReporter,
    val savedCardBrandMapper: CardBrandMapper,
    val completePaymentUseCase: PayUseCase,
    val masterPassLinkClient: MasterPassClient,
    val masterPassSession: MasterPassSession
) : ViewModel() {

    /**
     * A buffered channel, so each trySend here holds the event until a collector receives it, even
     * when no collector is waiting at that moment.
     */
    val eventChannel = Channel<CreditCardEvent>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each event to only one collector, and a received event is consumed
     * rather than replayed to a later collector.
     */
    val events: Flow<CreditCardEvent> = eventChannel.receiveAsFlow()

    /**
     * distinctUntilChanged compares paymentInfo by equality, so state updates elsewhere in the
     * container do not re-emit to the screen.
     */
    val uiState = stateContainer.state
        .map { it.paymentInfo }
        .distinctUntilChanged()

    init {
        // The container gets viewModelScope before any flow below is collected, and the success,
        // error and status callbacks of those flows all dispatch into it.
        stateContainer.init(viewModelScope)
        val paymentOptionDetailFlow = setPaymentMethodAndFetchDetailsUseCase()
            .onEachResource(
                onSuccess = ::onInitFetchPaymentOptionDetailSuccess,
                onError = ::onSetPaymentOptionError,
                onStatusChanged = ::onEachStatusChanged
            )
        // The choice is made once, at creation; a later config change does not switch the saved
        // card source.
        val savedCardsFlow = if (stateContainer.config.isMasterPassEnabled) {
            initFetchMasterPassCards()
        } else {
            // Only the Craftgate branch is wrapped in handleLoading here; the MasterPass chain
            // relies on the outer onStart/onCompletion below.
            handleLoading(fetchCraftgateSavedCardsFlow())
        }
        // The combined values are discarded; combine only serves to collect both flows in one
        // coroutine. Its lambda runs only once each flow has emitted, and onCompletion clears
        // loading when the pair completes, fails or is cancelled.
        combine(paymentOptionDetailFlow, savedCardsFlow) { _, _ -> }
            .onStart { onEachStatusChanged(Status.Loading) }
            .onCompletion { dispatch(UpdateLoadingAction(false)) }
            .collectIn(viewModelScope)
    }

    /**
     * Any status other than Done counts as loading, so Status.Loading dispatches
     * UpdateLoadingAction(true).
     */
    fun onEachStatusChanged(status: Status) {
        if (status is Status.Done) {
            dispatch(UpdateLoadingAction(false))
        } else {
            dispatch(UpdateLoadingAction(true))
        }
    }

    /**
     * onCompletion runs on normal completion, on an exception and on cancellation, so loading is
     * switched off in each case. With the default status, onStart dispatches
     * UpdateLoadingAction(true).
     */
    fun <T> handleLoading(flow: Flow<T>, status: Status = Status.Loading): Flow<T> =
        flow
            .onStart { onEachStatusChanged(status) }
            .onCompletion { dispatch(UpdateLoadingAction(false)) }

    /**
     * The copy with NOT_SELECTED installment state is what gets sent to recalculateInstallments.
     * Nothing happens when no card is selected or when the reward is unchanged.
     */
    fun recalculateInstallmentsIfRewardChanged() {
        val selectedCard = stateContainer.selectedCard()
        if (selectedCard != null) {
            val card = selectedCard.withInstallmentState(CardInstallmentState.NOT_SELECTED)
            if (isRewardChanged(card)) {
                recalculateInstallments(card)
            }
        }
    }

    /**
     * Returns a cold flow that does nothing until collected; both init and handleMasterPassFailure
     * wrap it in handleLoading first.
     */
    fun fetchCraftgateSavedCardsFlow() =
        cardInformationUseCase.fetchCraftgateSavedCards()
            .onEachResource(
                onSuccess = ::onCraftgateSavedCardInformationReceived,
                onError = ::handleError
            )

    /**
     * Example: a NewCard whose bin matches the held card and still qualifies returns with no
     * request. A NewCard that no longer qualifies clears both the holder and the installments.
     * Saved cards always go on to the request.
     */
    fun fetchInstallments(card: CheckoutCard) {
        when (card) {
            is NewCard -> {
                // Skip the request for an unchanged BIN; clear installments when the card no longer qualifies.
                if (card.bin == selectedCardHolder.selectedCard?.bin || !SelectedCardHolder.isInstallmentAvailable(card)) {
                    // Repeated so that a card that qualifies but has an unchanged bin returns
                    // without clearing anything.
                    if (!SelectedCardHolder.isInstallmentAvailable(card)) {
                        selectedCardHolder.selectedCard = null
                        dispatch(ClearInstallmentsAction)
                    }
                    return
                }
            }
            is CraftgateSavedCard, is MasterPassSavedCard -> Unit
        }
        // The card is stored before the request, so the next call compares its bin against this
        // one even if the request then fails.
        selectedCardHolder.selectedCard = card
        val storeUseCase = fetchInstallmentsUseCase.storeUseCase
        // A missing store or customer id is sent as an empty string.
        val storeId = storeUseCase.storeId ?: ""
        val customerId = storeUseCase.customerId ?: ""
        // The whole card number is sent with whitespace stripped, e.g. "4111 1111" becomes
        // "41111111".
        val binNumber = card.cardNumber.removeWhitespaces()
        val request = CardInfoRequest(binNumber, customerId, storeId, storeUseCase.currencyCode)
        // mapData converts only the success payload into installment options; errors go to
        // handleError and status changes toggle loading.
        val installmentsFlow = fetchInstallmentsUseCase.repository.fetchInstallments(request)
            .mapData { fetchInstallmentsUseCase.toInstallmentOptions(it) }
            .onEachResource(
                onError = ::handleError,
                onStatusChanged = ::onEachStatusChanged,
                onSuccess = { installments -> dispatch(UpdateInstallmentsAction(card, installments)) }
            )
        handleLoading(installmentsFlow).collectIn(viewModelScope)
    }

    /**
     * Only UpdateMasterPassCardsAction is dispatched here; callers decide whether to wrap the flow
     * in handleLoading.
     */
    fun fetchMasterPassCardsFlow() =
        cardInformationUseCase.fetchMasterPassCards()
            .onEachResource(
                onError = ::handleMasterPassFailure,
                onSuccess = { cards -> dispatch(UpdateMasterPassCardsAction(cards)) }
            )

    /**
     * Unlike fetchInstallments, there is no bin comparison: an eligible card always triggers a
     * request, and saved cards are always eligible.
     */
    fun recalculateInstallments(card: CheckoutCard) {
        val isInstallmentAvailable = when (card) {
            is NewCard -> SelectedCardHolder.isInstallmentAvailable(card)
            is CraftgateSavedCard, is MasterPassSavedCard -> true
        }
        if (isInstallmentAvailable) {
            selectedCardHolder.selectedCard = card
            val storeUseCase = recalculateInstallmentsUseCase.storeUseCase
            val storeId = storeUseCase.storeId ?: ""
            val customerId = storeUseCase.customerId ?: ""
            // A card without a rewardState is recalculated with no reward id.
            val rewardId = card.rewardState?.reward?.id
            val binNumber = card.cardNumber.removeWhitespaces()
            val request = CardInfoRequest(binNumber, customerId, storeId, storeUseCase.currencyCode, rewardId)
            // This has the same shape as fetchInstallments but goes to the recalculate endpoint,
            // and its request also carries the reward id.
            val installmentsFlow = recalculateInstallmentsUseCase.repository.recalculateInstallments(request)
                .mapData { recalculateInstallmentsUseCase.toInstallmentOptions(it) }
                .onEachResource(
                    onError = ::handleError,
                    onStatusChanged = ::onEachStatusChanged,
                    onSuccess = { installments -> dispatch(UpdateInstallmentsAction(card, installments)) }
                )
            handleLoading(installmentsFlow).collectIn(viewModelScope)
        }
    }

    /**
     * Server-supplied messages open a dialog, and every other reason shows a plain message.
     * trySend does not suspend; if the buffer is full the event is dropped and the result is
     * ignored.
     */
    fun handleError(reason: Reason) {
        if (reason is ServerMessageReason) {
            eventChannel.trySend(ShowServerErrorDialog(reason))
        } else {
            eventChannel.trySend(ShowErrorMessage(reason))
        }
    }

    /**
     * Routes MasterPass failures. An unlinked account offers linking, and a blocked account or bad
     * token falls back to Craftgate cards. A service failure shows its messages, and any other
     * reason goes to the generic handleError.
     */
    fun handleMasterPassFailure(reason: Reason) {
        if (reason is AccountNotLinked) {
            // The msisdn from the failure is stored first so that the linking step has it.
            dispatch(UpdateMasterPassMsisdnAction(reason.msisdn))
            dispatch(UpdateIsLinkableMasterPassAction())
        } else if (reason is AccountBlocked || reason == TokenFailure.EXPIRED || reason == TokenFailure.INVALID) {
            // MasterPass details are cleared only when a MasterPass card is the current selection;
            // the Craftgate fetch runs either way.
            if (stateContainer.selectedCardType() == CheckoutPaymentCardType.MASTER_PASS_CARD) {
                dispatch(ClearMasterPassInformationAction)
            }
            handleLoading(fetchCraftgateSavedCardsFlow()).collectIn(viewModelScope)
        } else if (reason is ServiceFailure) {
            // A ServiceFailure may carry a text message, a resource message or both, and each one
            // present produces its own event.
            val message = reason.message
            if (message != null) {
                eventChannel.trySend(ShowToastErrorMessage(message))
            }
            val messageRes = reason.messageRes
            if (messageRes != null) {
                eventChannel.trySend(ShowResourceErrorMessage(messageRes.toInt()))
            }
            // Service error code 1419 triggers a fresh MasterPass card fetch.
            if (reason.code == "1419") {
                // A selected MasterPass card is cleared before the refetch, so the selection never
                // points at cards from the old session.
                if (stateContainer.selectedCardType() == CheckoutPaymentCardType.MASTER_PASS_CARD) {
                    dispatch(ClearMasterPassInformationAction)
                }
                handleLoading(initFetchMasterPassCards()).collectIn(viewModelScope)
            }
        } else {
            handleError(reason)
        }
    }

    /**
     * Failures of the config check go to handleMasterPassFailure, and only a success goes on to
     * fetch the cards. That handler can call this method again on the refetch code, starting a new
     * chain.
     */
    fun initFetchMasterPassCards() =
        getMasterPassConfigAndCheckUseCase()
            .onEachFailure(::handleMasterPassFailure)
            .flatMapSuccess { fetchMasterPassCardsFlow() }

    /**
     * Compares the reward in state with the card's reward by equality. A card without rewardState
     * counts as unchanged only when state also has no reward.
     */
    fun isRewardChanged(card: CheckoutCard): Boolean {
        val reward = stateContainer.currentState.paymentInfo.reward
        return reward != card.rewardState?.reward
    }

    fun onExpiryYearClicked() {
        // Two-digit years, starting with the current one.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val years = ArrayList<String>(16)
        for (offset in 0 until 16) {
            years.add(((currentYear + offset) % 100).toString())
        }
        // Every entry is paired with false, so no year comes preselected.
        eventChannel.trySend(ShowYearSelectionDialog(years.map { Pair(false, it) }))
    }

    /**
     * Card fetching starts only after linking succeeds, and it is collected as its own flow with
     * its own loading wrapper.
     */
    fun onLinkMasterPassCards() {
        val linkFlow = linkMasterPassCardsUseCase.linkCards()
            .onEachResource(
                onError = ::handleMasterPassFailure,
                onSuccess = { handleLoading(fetchMasterPassCardsFlow()).collectIn(viewModelScope) }
            )
        handleLoading(linkFlow).collectIn(viewModelScope)
    }

    fun onMasterPassLinkClicked(type: MasterpassLinkType) {
        // links.termsOfUseUrl and links.privacyPolicyUrl are chosen by the first and second
        // MasterpassLinkType ordinals; any other ordinal throws.
        val links = stateContainer.currentState.paymentInfo.masterPassLinks
        val url = if (links != null) {
            when (type.ordinal) {
                0 -> links.termsOfUseUrl
                1 -> links.privacyPolicyUrl
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            null
        }
        // No dialog is shown when the links are missing or the chosen url is blank.
        if (url != null && !url.isBlank()) {
            eventChannel.trySend(ShowMasterPassWebInfoDialog(type.title, url))
        }
    }

    /**
     * Valid starts payment inside launchSafely. Each field error sets that field's error and then
     * scrolls to the new card form, and a missing agreement shows a resource message.
     */
    fun onValidationResult(result: ValidationResult) {
        when (result) {
            is CardNumberInvalid -> {
                dispatch(ShowCardNumberErrorAction(result.error))
                dispatch(ScrollToNewCardInformationAction)
            }
            Valid -> viewModelScope.launchSafely { paymentUseCase.pay() }
            is CardOwnerInvalid -> {
                dispatch(ShowCardOwnerErrorAction(result.error))
                dispatch(ScrollToNewCardInformationAction)
            }
            is ExpiryMonthInvalid -> {
                dispatch(ShowCardExpiryMonthErrorAction())
                dispatch(ScrollToNewCardInformationAction)
            }
            is CvvInvalid -> {
                dispatch(ShowCardCVVErrorAction(result.error))
                dispatch(ScrollToNewCardInformationAction)
            }
            is ExpiryYearInvalid -> {
                dispatch(ShowCardExpiryYearErrorAction())
                dispatch(ScrollToNewCardInformationAction)
            }
            is AgreementNotAccepted -> eventChannel.trySend(ShowResourceErrorMessage(2131952662))
            // NotValidated has no effect: no error is shown and no payment starts.
            NotValidated -> Unit
        }
    }

    /**
     * All state changes from this class go through this one method into the container, including
     * those made by flow callbacks.
     */
    fun dispatch(action: CheckoutAction) {
        stateContainer.dispatch(action)
    }

    fun onExpiryMonthClicked() {
        // Produces "01" through "12", each paired with false so no month comes preselected.
        val months = (1..12).map { month -> Pair(false, month.toString().padStart(2, '0')) }
        eventChannel.trySend(ShowMonthSelectionDialog(months))
    }

    private fun onInitFetchPaymentOptionDetailSuccess(detail: CheckoutPaymentOptionDetail) {
        dispatch(UpdatePaymentOptionDetailAction(detail))
    }

    /**
     * Failures of the initial payment option call get the same treatment as every other generic
     * error.
     */
    private fun onSetPaymentOptionError(reason: Reason) {
        handleError(reason)
    }

    private fun onCraftgateSavedCardInformationReceived(information: CheckoutCraftgateSavedCardInformation) {
        dispatch(UpdateCraftgateSavedCardsAction(information))
    }
}
