/*
 * Drives the invoice upload screen. initState fills stateFlow from the arguments, and setFile
 * attaches the chosen file. The send button handler checks that every term is ticked and a file is
 * present before signalling requestFlow. The upload methods then collect the repository's flow for
 * a return or change order, passing on loading states, the outcome in uiState, order texts and a
 * dismissal, with errors going out through confirmationEvent. One-off events travel over buffered
 * channels read with receiveAsFlow, so each item reaches one collector and is kept until
 * collected. brivaRelOrder must be set by initState before an upload starts.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund.uploadinvoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.InitialStatus
import app.checkout.state.LoadingState
import app.checkout.state.Success
import app.upload.UploadInvoiceArguments
import app.uploadinvoice.ui.UploadInvoiceViewState
import com.velvevex.repository.domain.changeandreturnorder.model.ChangeAndReturnOrderType
import com.velvevex.repository.domain.uploadinvoice.InvoiceUploader
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.model.dto.BrivaRelOrderDto
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderEntity
import invoice.InvoiceReturnInfoItem
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import state.UploadInvoiceUiState

class UploadInvoiceViewModel(
    private val repository: InvoiceUploader,
) : ViewModel() {

    // Buffered channels, each exposed as a flow
    val loadingChannel = Channel<Any?>(Channel.BUFFERED)
    val loadingFlow = loadingChannel.receiveAsFlow()

    val resultChannel = Channel<Any?>(Channel.BUFFERED)
    val resultFlow = resultChannel.receiveAsFlow()

    val errorChannel = Channel<Any?>(Channel.BUFFERED)
    val errorFlow = errorChannel.receiveAsFlow()

    val successChannel = Channel<Any?>(Channel.BUFFERED)
    val successFlow = successChannel.receiveAsFlow()

    val dismissChannel = Channel<Any?>(Channel.BUFFERED)
    val dismissFlow = dismissChannel.receiveAsFlow()

    val navigationChannel = Channel<Any?>(Channel.BUFFERED)
    val navigationFlow = navigationChannel.receiveAsFlow()

    val orderTextsChannel = Channel<Any?>(Channel.BUFFERED)
    /**
     * Receives the uploaded order's texts, which are null when the entity or its texts are null.
     */
    val orderTextsFlow = orderTextsChannel.receiveAsFlow()

    /** The request the invoice goes with; initState sets it from the screen's arguments. */
    lateinit var brivaRelOrder: BrivaRelOrderDto

    /**
     * Holds the last upload outcome; it is private, so the extension functions in sibling files
     * change it only through the companion's updateState.
     */
    private val uiState = MutableStateFlow(UploadInvoiceUiState())
    val uiStateFlow = uiState.asStateFlow()

    /** The screen's state: the request's type, the terms to tick, the confirmation text, the file. */
    val stateFlow = MutableStateFlow(UploadInvoiceViewState(InitialStatus, null, emptyList(), "", null))

    // The fragment's one-off events, each a buffered channel exposed as a flow: an upload's error,
    // the upload done, a file that could not be read, the first term not ticked, a file too large,
    // the confirmation to ask.
    private val errorEvents = Channel<ErrorData>(Channel.BUFFERED)
    val confirmationEvent: Flow<ErrorData> = errorEvents.receiveAsFlow()
    private val uploadedEvents = Channel<Unit>(Channel.BUFFERED)
    val infoTextsEvent: Flow<Unit> = uploadedEvents.receiveAsFlow()
    private val fileMissingEvents = Channel<Unit>(Channel.BUFFERED)
    val submittedItemIdsEvent: Flow<Unit> = fileMissingEvents.receiveAsFlow()
    private val untickedEvents = Channel<Int>(Channel.BUFFERED)
    /**
     * Carries the index of the first term left unticked, as found by the send button handler.
     */
    val showLoaderFlow: Flow<Int> = untickedEvents.receiveAsFlow()
    private val tooLargeEvents = Channel<Unit>(Channel.BUFFERED)
    val brivaRelOrderFailureNotifier: Flow<Unit> = tooLargeEvents.receiveAsFlow()
    private val requestEvents = Channel<Unit>(Channel.BUFFERED)
    val requestFlow: Flow<Unit> = requestEvents.receiveAsFlow()

    /** The request from the return or exchange screen: its type, its terms (none ticked) and its text. */
    fun initState(args: UploadInvoiceArguments) {
        brivaRelOrder = args.brivaRelOrderDto
        stateFlow.value = UploadInvoiceViewState(
            ContentStatus,
            ChangeAndReturnOrderType.typesByValue[args.page],
            args.invoiceInfoTextList.mapIndexed { i, text -> InvoiceReturnInfoItem(i, text.toString(), false) },
            args.message.orEmpty(),
            null,
        )
    }

    /**
     * Replaces any earlier file and leaves the other fields as they are.
     */
    fun setFile(file: File) = stateFlow.update { it.copy(file = file) }

    fun onFileTooLarge() { tooLargeEvents.trySend(Unit) }

    fun onFileMissing() { fileMissingEvents.trySend(Unit) }

    /** Every term must be ticked and a file chosen before the upload is confirmed. */
    fun onClickOrderReturnInvoiceSendButton() {
        val state = stateFlow.value
        // indexOfFirst gives -1 when all terms are ticked or the list is empty; for ticked flags
        // [true, false, false] it gives 1, which is sent as the unticked index and skips the file
        // check.
        val unticked = state.infoTextList.indexOfFirst { !it.isSelected }
        when {
            // trySend never suspends, so this plain function can call it; if a buffer is full the
            // event is dropped instead of waiting.
            unticked >= 0 -> untickedEvents.trySend(unticked)
            state.file == null -> fileMissingEvents.trySend(Unit)
            else -> requestEvents.trySend(Unit)
        }
    }

    fun uploadInvoiceForReturnOrder() {
        // Without a file the call returns quietly and sends no event, so a missing file is
        // reported only by the send button handler.
        val file = stateFlow.value.file ?: return
        viewModelScope.launch {
            // Each emitted state is handled in turn, and the send calls below suspend this
            // collection while a channel's buffer is full.
            repository.uploadReturnOrder(file, brivaRelOrder).collect {
                when (it) {
                    is LoadingState -> uploadInvoiceForReturnOrderLoading(it)
                    is Success -> {
                        // The outcome is stored before the texts and dismissal are sent, so
                        // collectors of those events already see Success in uiStateFlow.
                        uploadInvoiceForReturnOrderOutcome(InteractorOutcome.Success)
                        // data must be a BrivaRelOrderEntity or null, otherwise the cast throws.
                        uploadInvoiceForReturnOrderOrderTexts(it.data as BrivaRelOrderEntity?)
                        onUploaded(it.data as BrivaRelOrderEntity?)
                    }
                    is Failure -> {
                        uploadInvoiceForReturnOrderOutcome(InteractorOutcome.Failure(it.error))
                        // Sent after uiState already holds the Failure.
                        errorEvents.send(it.error)
                    }
                }
            }
        }
    }

    /**
     * Same steps as the return-order upload, but through uploadChangeOrder and the change-order
     * helpers.
     */
    fun uploadInvoiceForChangeOrder() {
        val file = stateFlow.value.file ?: return
        viewModelScope.launch {
            repository.uploadChangeOrder(file, brivaRelOrder).collect {
                when (it) {
                    is LoadingState -> uploadInvoiceForChangeOrderLoading(it)
                    is Success -> {
                        uploadInvoiceForChangeOrderOutcome(InteractorOutcome.Success)
                        uploadInvoiceForChangeOrderOrderTexts(it.data as BrivaRelOrderEntity?)
                        onUploaded(it.data as BrivaRelOrderEntity?)
                    }
                    is Failure -> {
                        uploadInvoiceForChangeOrderOutcome(InteractorOutcome.Failure(it.error))
                        errorEvents.send(it.error)
                    }
                }
            }
        }
    }

    /** The upload went through: the screen says so and closes with the request's texts. */
    private suspend fun onUploaded(order: BrivaRelOrderEntity?) {
        uploadedEvents.send(Unit)
        // orEmpty turns a null order or null texts into an empty value, so the dismissal never
        // carries null, unlike orderTextsChannel.
        dismissChannel.send(order?.orderTexts.orEmpty())
    }

    companion object {
        /**
         * Lives in the companion because it can reach the private uiState, which top-level
         * extension functions in other files cannot.
         */
        fun updateState(model: UploadInvoiceViewModel, outcome: InteractorOutcome) {
            model.uiState.update { it.copy(outcome = outcome) }
        }
    }
}
