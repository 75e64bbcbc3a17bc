package com.telvonia.v2.search.ui.barcode.number

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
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
}
