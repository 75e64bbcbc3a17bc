/*
 * Keeps a FilterMainState, starting from its defaults, in a MutableStateFlow and exposes a
 * read-only StateFlow of it.
 */
package com.telvonia.v2.plp.filterMain

import androidx.lifecycle.ViewModel
import filter.FilterMainState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FilterMainViewModel : ViewModel() {

    val state = MutableStateFlow(FilterMainState())
    /**
     * Always shows the latest value written to state.
     */
    val liveState = state.asStateFlow()
}
