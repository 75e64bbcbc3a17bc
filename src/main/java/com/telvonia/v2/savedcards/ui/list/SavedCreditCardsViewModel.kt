package com.telvonia.v2.savedcards.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.ErrorData
import app.checkout.state.EmbroideryStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingStateAlt
import app.checkout.state.NoConnectionError as NoNetworkFailure
import checkout.savedcards.SavedCardItem
import checkout.savedcards.SavedCardsData
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.onEachSuccess
import com.masterpass.response.ServiceResult
import extensions.toMasterPassValidationType
import app.savedcards.masterpass.MasterPassOtpDialogEvent
import com.velvevex.repository.data.onEachResource
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cardoperations.PreferredSavedCardsType
import com.velvevex.repository.domain.cardoperations.craftgatesavedcards.FetchCraftgateSavedCardsUseCase
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.repository.CraftgateSavedCardsRepository
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model.CraftgateSavedCardDeleteRequest
import remotesources.RemoteDataSource
import com.velvevex.repository.domain.cardoperations.masterpass.FetchMasterPassCardsUseCase
import com.velvevex.repository.domain.cardoperations.masterpass.GetMasterPassConfigAndCheckUseCase
import com.velvevex.repository.interactors.base.Reason
import com.velvevex.repository.model.dto.StoreIdDto
import app.checkout.viewstate.CraftgateCardsStatusViewState
import app.checkout.viewstate.CraftgateCardsViewState
import app.sheet.AccountNotLinkedError
import app.sheet.HiddenSheetState
import app.sheet.ServiceResultError
import app.sheet.SheetStates
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import java.io.IOException
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.savedcards.masterpass.DialogEvent
import app.savedcards.masterpass.MasterPassCardsStatusViewState
import app.savedcards.masterpass.MasterPassCardsViewState
import app.savedcards.masterpass.ResourceErrorMessageEvent
import app.savedcards.masterpass.ShowErrorMessage
import app.savedcards.masterpass.ShowMasterPassToastErrorMessage
import savedcards.view.SavedCreditCardsStatusViewState
import payment.masterpass.MasterPassCardItem

/**
 * Shows saved cards from MasterPass or Craftgate. Some MasterPass failures switch the screen to
 * Craftgate in handleMasterPassFailure.
 */
class SavedCreditCardsViewModel(
    val craftgateRepository: FetchCraftgateSavedCardsUseCase,
    val dispatchHolder: RemoteDataSource<CraftgateSavedCardsRepository>,
    // Kept out: nothing reads these parameters; CheckedChangeListener is app.dispatch3's (the address list's two-way
    // radio listener, no part of this page), and PaymentOrderListener and PaymentOrderHandler are declared nowhere,
    // with no member called to write them from; the second card
    // use case, the view model builder (CartItemHolder) and the status check's holder (DeliveryApi) go with
    // them (those two reads go through masterPassAccountRepository):
    // val checkedChangeListener: CheckedChangeListener,
    val masterPassAccountRepository: GetMasterPassConfigAndCheckUseCase,
    val masterPassCardsRepository: FetchMasterPassCardsUseCase,
    // val masterPassLoadRepository: FetchMasterPassCardsUseCase,
    // val paymentOrderListener: PaymentOrderListener,
    // val paymentOrderHandler: PaymentOrderHandler,
    // val cartItemHolder: CartItemHolder,
    // val deliveryApi: DeliveryApi,
    // val secondaryPaymentOrderListener: PaymentOrderListener,
) : ViewModel() {

    val _craftgateCards = MutableStateFlow(CraftgateCardsStatusViewState(InitialStatus))
    val craftgateCards = _craftgateCards.asStateFlow()

    /**
     * The buffered channel lets trySend queue events without suspending. receiveAsFlow hands each
     * event to only one collector.
     */
    val craftgateEvents = Channel<Any>(Channel.BUFFERED)
    val craftgateEventsFlow = craftgateEvents.receiveAsFlow()
    val savedCardsEventsFlow = craftgateEventsFlow.filterIsInstance<DialogEvent>()

    val craftgateStates =
        MutableStateFlow(SavedCreditCardsStatusViewState(InitialStatus, PreferredSavedCardsType.NONE))
    val craftgateStatus = craftgateStates.asStateFlow()

    val creditCardChangeListener =
        MutableStateFlow(CraftgateCardsViewState(SavedCardsData("", "", "", "", emptyList(), "")))
    val newCardForm = creditCardChangeListener.asStateFlow()

    val _masterPassCards = MutableStateFlow(MasterPassCardsViewState())
    val masterPassCards = _masterPassCards.asStateFlow()

    val masterPassEvents = Channel<Any>(Channel.BUFFERED)
    val masterPassEventsFlow = masterPassEvents.receiveAsFlow()

    val _masterPassStatus = MutableStateFlow(MasterPassCardsStatusViewState(InitialStatus))
    val masterPassStatus = _masterPassStatus.asStateFlow()

    init {
        // The status check starts as soon as the view model is created, before any UI collects.
        fetchInitialSavedCards()
    }

    /**
     * onCompletion also runs on error or cancellation, so the status always moves from loading
     * back to EmbroideryStatus.
     */
    fun <T> handleMasterPassLoading(flow: Flow<T>): Flow<T> =
        flow
            .onStart { setMasterPassStatus(LoadingStateAlt) }
            .onCompletion { _masterPassStatus.update { if (it.status is LoadingStateAlt) it.copy(status = ContentStatus) else it } }

    /**
     * Config failures go to handleMasterPassFailure. The card fetch is chained after the config
     * through flatMapData.
     */
    fun checkMasterPassAccountFlow() =
        masterPassAccountRepository
            .getMasterPassConfig()
            .onEachFailure { handleMasterPassFailure(it.error) }
            .flatMapData { fetchMasterPassCardsFlow() }

    /**
     * onStart sets loading before the fetch begins. A non-initial status also selects CRAFTGATE as
     * the preferred type.
     */
    fun fetchCraftgateSavedCardsFlow() =
        craftgateRepository
            .fetchCraftgateSavedCards()
            .onEachResource<SavedCardsData>(onSuccess = ::onCraftgateCardsReady, onFailure = { setCraftgateStatus(ErrorResult(it)) })
            .onStart { setCraftgateStatus(LoadingStateAlt) }

    fun fetchInitialSavedCards() {
        // The server's Masterpass status check: true loads the Masterpass account, false the
        // Craftgate cards.
        masterPassAccountRepository.repository
            .checkMasterPassStatus(
                StoreIdDto(
                    masterPassAccountRepository.store.getSelectedStoreId().orEmpty()
                )
            )
            .retry(2) { it is IOException }
            .catch { fetchCraftgateSavedCardsFlow().safeLaunchIn(viewModelScope) }
            .onEachResource<Boolean>(onSuccess = {
                if (it) handleMasterPassLoading(checkMasterPassAccountFlow()).safeLaunchIn(viewModelScope)
                else fetchCraftgateSavedCardsFlow().safeLaunchIn(viewModelScope)
            }, onFailure = { fetchCraftgateSavedCardsFlow().safeLaunchIn(viewModelScope) })
            .safeLaunchIn(viewModelScope)
    }

    fun fetchMasterPassCardsFlow() =
        masterPassCardsRepository.fetchMasterPassCards()
            .onEachResource(onSuccess = ::onMasterPassCardsReady, onFailure = ::handleMasterPassFailure)

    fun onCraftgateCardsReady(data: SavedCardsData) {
        creditCardChangeListener.value = CraftgateCardsViewState(data)
        setCraftgateStatus(if (data.cards.isEmpty()) EmptyStatus else ContentStatus)
    }

    /** Remembers the tapped card as the one the next order pays with. */
    fun selectedCraftgateSelectedCard(card: SavedCardItem) {
        viewModelScope.launch { dispatchHolder.value.saveLatestOrderCreditCardId(card.cardToken) }
    }

    /** Deletes the card on the server; once deleted, the cards load again, and a failure shows as their status. */
    fun deleteCraftgateCreditCard(cardToken: String) {
        dispatchHolder.value.deleteCreditCard(CraftgateSavedCardDeleteRequest(cardToken))
            .onEachResource<Any?>(onSuccess = { fetchCraftgateSavedCardsFlow().safeLaunchIn(viewModelScope) }, onFailure = { setCraftgateStatus(ErrorResult(it)) })
            .safeLaunchIn(viewModelScope)
    }

    /** The state layout's info button (shown on a failure) loads the cards again. */
    fun handleStateLayoutInfoButtonClick() = fetchInitialSavedCards()

    /** Shows the linked account's cards (MasterPass stays the page's choice even with none). */
    fun onMasterPassCardsReady(data: List<MasterPassCardItem>) {
        setSavedCardsStatus(ContentStatus, PreferredSavedCardsType.MASTER_PASS)
        setMasterPassStatus(if (data.isEmpty()) EmptyStatus else ContentStatus)
        _masterPassCards.value = MasterPassCardsViewState(isLinkableMasterPass = true, masterPassCards = data)
    }

    /** Remembers the tapped Masterpass card as the one the next order pays with. */
    fun selectedMasterPassCard(uniqueId: String) {
        viewModelScope.launch { masterPassCardsRepository.repository.saveLatestMasterPassCardId(uniqueId) }
        _masterPassCards.update { state -> state.copy(masterPassCards = state.masterPassCards.map { it.copy(isSelected = it.uniqueId == uniqueId) }) }
    }

    /** Deletes the linked account's card named [cardName]; once deleted, the account is checked again. */
    fun deleteMasterPassCard(cardName: String) {
        handleMasterPassLoading(
            masterPassCardsRepository.repository.deleteCard(cardName)
                .onEachFailure { handleMasterPassFailure(it.error) }
                .flatMapData { checkMasterPassAccountFlow() }
        ).safeLaunchIn(viewModelScope)
    }

    /**
     * Asks the wallet to link the account's cards to the shop. Its errors show as the other
     * Masterpass errors do; its answer names the code it asks for, for which the one-time code
     * sheet (MasterPassOtpBottomDialog) opens with the validation type's ordinal.
     */
    fun linkMasterPassCards() {
        handleMasterPassLoading(
            masterPassCardsRepository.repository.linkCardToClient().onEachFailure { handleMasterPassFailure(it.error) }
                .onEachSuccess { answer ->
                    val type = (answer as ServiceResult).toMasterPassValidationType()
                    if (type == null) handleMasterPassFailure(ServiceResultError(errorMessage = answer.responseDesc))
                    else masterPassEvents.trySend(MasterPassOtpDialogEvent(type.ordinal))
                }
        ).safeLaunchIn(viewModelScope)
    }

    /** The one-time code accepted, the linked account's cards load. */
    fun fetchMasterPassCardsOtp() = handleMasterPassLoading(fetchMasterPassCardsFlow()).safeLaunchIn(viewModelScope)

    /**
     * Sheet states fall back to Craftgate cards. Every other branch keeps the MasterPass flow.
     */
    fun handleMasterPassFailure(error: Reason) {
        when (error) {
            is AccountNotLinkedError -> {
                setSavedCardsStatus(ContentStatus, PreferredSavedCardsType.MASTER_PASS)
                // MasterPass stays selected even when unlinked. Only its cards view state is
                // replaced.
                _masterPassCards.value = MasterPassCardsViewState(isLinkableMasterPass = false)
                setMasterPassStatus(status = ContentStatus)
            }

            is HiddenSheetState, SheetStates.EXPANDED, SheetStates.COLLAPSED ->
                fetchCraftgateSavedCardsFlow().safeLaunchIn(viewModelScope)

            is ServiceResultError -> {
                // A text message and a resource message can both be sent for the same error.
                error.errorMessage?.let { masterPassEvents.trySend(ShowMasterPassToastErrorMessage(it)) }
                error.errorMessageResId?.let {
                    masterPassEvents.trySend(
                        ResourceErrorMessageEvent(
                            it
                        )
                    )
                }
                setSavedCardsStatus(ContentStatus, PreferredSavedCardsType.MASTER_PASS)
                setMasterPassStatus(status = ContentStatus)

                // this error code makes the MasterPass account be checked again
                if (error.errorCode == "1419") {
                    // The re-check runs in its own coroutine with the loading wrapper, so the
                    // status shows loading again.
                    handleMasterPassLoading(checkMasterPassAccountFlow())
                        .safeLaunchIn(viewModelScope)
                }
            }

            else -> {
                // The message is sent for every remaining error, including NoNetworkFailure.
                masterPassEvents.trySend(ShowErrorMessage(error))

                // No network leaves the current status untouched. Other errors replace it with
                // ErrorResult.
                when (error) {
                    is NoNetworkFailure -> Unit
                    else -> setMasterPassStatus(ErrorResult(error))
                }
            }
        }
    }

    /**
     * InitialStatus only updates the Craftgate cards. Any other status also sets the shared state
     * to EmbroideryStatus with CRAFTGATE, whatever the passed status.
     */
    fun setCraftgateStatus(status: EmbroideryStatus) {
        when (status) {
            is InitialStatus -> Unit
            else -> setSavedCardsStatus(ContentStatus, PreferredSavedCardsType.CRAFTGATE)
        }

        _craftgateCards.update {
            it.copy(status = status)
        }
    }

    fun setMasterPassStatus(status: EmbroideryStatus) {
        _masterPassStatus.update {
            it.copy(status = status)
        }
    }

    /**
     * Status and selected type are written together in one update, so collectors never see one
     * without the other.
     */
    fun setSavedCardsStatus(status: EmbroideryStatus, type: PreferredSavedCardsType) {
        craftgateStates.update {
            it.copy(status = status, preferredSavedCardsType = type)
        }
    }
}
