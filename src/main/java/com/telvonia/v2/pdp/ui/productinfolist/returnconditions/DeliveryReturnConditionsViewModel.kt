/*
 * Loads a product's delivery and return conditions text through the use case and shows it as a
 * string state flow. Each fetch collects the use case's result flow in viewModelScope, and every
 * result goes through onEachResult, which updates the shared text.
 */
package com.telvonia.v2.pdp.ui.productinfolist.returnconditions

import app.checkout.state.Failure
import app.checkout.state.Result
import app.checkout.state.Success
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvonia.v2.pdp.ui.productinfolist.returnconditions.domain.FetchDeliveryReturnConditionsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DeliveryReturnConditionsViewModel(
    private val useCase: FetchDeliveryReturnConditionsUseCase,
) : ViewModel() {

    /**
     * Starts empty, so the screen shows no text until a success arrives.
     */
    private val mutableConditions = MutableStateFlow("")
    val conditions = mutableConditions.asStateFlow()

    fun fetchDeliveryReturnConditions(productId: String) {
        // Repeated calls add more collectors that all write to the same state, and each lasts
        // until viewModelScope is cancelled.
        useCase.fetchDeliveryReturnConditions(productId)
            .onEach { onEachResult(it) }
            .launchIn(viewModelScope)
    }

    private fun onEachResult(result: Result) {
        // Null data becomes an empty string, a failure keeps the last shown value, and any
        // other result type throws.
        when (result) {
            is Success -> mutableConditions.value = result.data as String? ?: ""
            is Failure -> Unit
            else -> throw IllegalStateException()
        }
    }
}
