/*
 * Turns a barcode into a product lookup and reports each result in two ways: every non-loading
 * emission of the use case's flow becomes a one-off ErrorResult2 event on eventFlow, and every
 * emission is mirrored into the outcome field of state. In scanner mode it also signals
 * barcodeFlow when a lookup starts. It signals scannerFlow when a failure should let scanning
 * resume, or when resetResults clears the outcome. The lookup flow is launched with safeLaunchIn
 * in viewModelScope.
 */
package com.telvonia.v2.search.ui.barcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import barcodestate.BarcodeSearchState
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.enums.MessageType
import com.telvonia.v2.search.domain.barcodescanner.FetchProductIdFromBarcodeUseCase
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.checkout.state.ServerMessageError
import app.checkout.state.Failure as ErrorResult
import app.checkout.state.LoadingState
import result.SuccessResult

class SearchWithBarcodeSharedViewModel(private val barcodeScanner: FetchProductIdFromBarcodeUseCase) : ViewModel() {

    /**
     * Starts from a default BarcodeSearchState; the code here only changes outcome, through
     * update, which applies the copy atomically even when writers race.
     */
    private val mutableState: MutableStateFlow<BarcodeSearchState> =
            MutableStateFlow(BarcodeSearchState())
    val state: StateFlow<BarcodeSearchState> = mutableState.asStateFlow()

    /**
     * Unlimited buffered channel: events sent with no active collector are kept until collected.
     */
    private val eventChannel = Channel<ErrorResult2>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Default capacity is rendezvous, so trySend succeeds only when a collector is already
     * waiting; a signal sent while nothing collects scannerFlow is dropped rather than queued,
     * unlike eventChannel.
     */
    private val scannerChannel = Channel<Unit>()
    val scannerFlow = scannerChannel.receiveAsFlow()

    /**
     * Same rendezvous behaviour; it is signalled at the start of each lookup made in scanner mode.
     */
    private val barcodeChannel = Channel<Unit>()
    val barcodeFlow = barcodeChannel.receiveAsFlow()

    fun fetchProductIdFromBarcode(barcode: String) {
        if (isScannerMode()) {
            barcodeChannel.trySend(Unit)
        }
        barcodeScanner
                .invoke(barcode = barcode)
                .onEach { result ->
                    when (result) {
                        is SuccessResult<*> -> {
                            // The data is cast, so a non-String payload throws here; null is
                            // allowed and is treated as empty below.
                            val productId = result.data as String?

                            val outputEvent =
                                    if (productId.isNullOrEmpty()) {
                                        ErrorResult2.Empty
                                    } else {
                                        ErrorResult2.InteractorFailure(productId)
                                    }

                            eventChannel.trySend(outputEvent)
                        }
                        is ErrorResult -> {
                            val errorResultException = result.error
                            val errorResult =
                                    when (errorResultException) {
                                        is ServerMessageError -> {
                                            val errorDialogModel = errorResultException.message as BaseResponseMessage?
                                            if (errorDialogModel
                                                            ?.type ==
                                                            MessageType.ERROR_WITH_POPUP
                                                            .type
                                            ) {
                                                ErrorResult2.ErrorWithPopup(errorDialogModel)
                                            } else {
                                                // Any other failure, including a null message or a
                                                // non-server error, signals scannerFlow while the
                                                // event is being built, before it is sent.
                                                resetScanner()
                                                ErrorResult2.Failure(errorResultException)
                                            }
                                        }
                                        else -> {
                                            resetScanner()
                                            ErrorResult2.Failure(errorResultException)
                                        }
                                    }

                            eventChannel.trySend(errorResult)
                        }
                        is LoadingState -> Unit
                        else -> throw IllegalStateException()
                    }

                    // Mirror the outcome of the request into the screen state
                    mutableState.update { barcodeSearchState ->
                        barcodeSearchState.copy(
                                outcome =
                                        when (result) {
                                            is SuccessResult<*> -> InteractorOutcome.Success
                                            is ErrorResult ->
                                                    InteractorOutcome.Error(result.error)
                                            is LoadingState -> InteractorOutcome.Failure
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                        )
                    }
                }.safeLaunchIn(scope = viewModelScope)
    }

    /**
     * Reads the current state's type on each call, so the scanner signals follow whatever mode the
     * state holds at that moment.
     */
    fun isScannerMode() = mutableState.value.type == BarcodeScreenType.BARCODE_SCANNER

    /**
     * In number mode this does nothing.
     */
    fun resetScanner() {
        if (isScannerMode()) {
            scannerChannel.trySend(Unit)
        }
    }

    /**
     * Clears the last outcome, so a closed dialog leaves a fresh search (and a paused scanner
     * scans again).
     */
    fun resetResults() {
        mutableState.update { it.copy(outcome = InteractorOutcome.Idle) }
        resetScanner()
    }
}
