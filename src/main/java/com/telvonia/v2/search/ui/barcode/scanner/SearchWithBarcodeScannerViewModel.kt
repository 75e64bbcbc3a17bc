/*
 * Holds the scanner screen's state, starting as BarcodeScannerState(false, false); mutableState is
 * public, so other code writes it directly while observers read state.
 */
package com.telvonia.v2.search.ui.barcode.scanner

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import scannerstate.BarcodeScannerState

class SearchWithBarcodeScannerViewModel : ViewModel() {

    val mutableState: MutableStateFlow<BarcodeScannerState> =
            MutableStateFlow(BarcodeScannerState(false, false))
    val state: StateFlow<BarcodeScannerState> = mutableState.asStateFlow()
}
