package com.telvonia.v2.search.ui.barcode.number

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import numberstate.BarcodeNumberState

/**
 * Exposes number-entry state. Its event channel is rendezvous, so events need a waiting collector.
 */
class SearchWithBarcodeNumberViewModel : ViewModel() {

    private val mutableState: MutableStateFlow<BarcodeNumberState> =
            MutableStateFlow(BarcodeNumberState())
    val state: StateFlow<BarcodeNumberState> = mutableState.asStateFlow()

    private val eventChannel = Channel<Event>()
    val eventFlow = eventChannel.receiveAsFlow()

    /** Keeps the typed number (null stays null) and clears the field's error. */
    fun onTextChanged(text: String?) {
        mutableState.update { it.copy(barcodeNumber = text, errorMessage = null) }
    }

    /** A typed number goes on to the search; an empty field sends nothing. */
    fun onSubmitClicked() {
        state.value.barcodeNumber?.takeIf { it.isNotBlank() }?.let { eventChannel.trySend(Event.NavigateToList(it)) }
    }

    sealed class Event {
        class NavigateToList(val barcode: String) : Event()
        class Error(val message: String?) : Event()
    }
}
