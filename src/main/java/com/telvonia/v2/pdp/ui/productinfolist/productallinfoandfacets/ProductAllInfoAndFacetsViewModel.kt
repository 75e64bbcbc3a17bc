package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductAllInfoAndFacetsViewModel : ViewModel() {

    /**
     * Starts as null; outside code only sees the read-only state below.
     */
    private val mutableState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val state: StateFlow<Any?> = mutableState
}
