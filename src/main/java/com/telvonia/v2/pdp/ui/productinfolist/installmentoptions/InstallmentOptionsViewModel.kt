package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.state.Failure
import app.checkout.state.Result
import app.checkout.state.Success
import model.InstallmentOption
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.domain.FetchProductInstallmentOptionsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class InstallmentOptionsViewModel(private val useCase: FetchProductInstallmentOptionsUseCase) : ViewModel() {

    private val stateFlow = MutableStateFlow(InstallmentOptionsState())

    val state = stateFlow.asStateFlow()

    /** Asks the server for the product's installment options; each result goes to the state. */
    fun fetchProductInstallmentOptions(productId: String) {
        useCase.fetchProductInstallmentOptions(productId)
            .onEach { onEachResource(it) }
            .launchIn(viewModelScope)
    }

    // Stores the fetched options and maps each resource to the outcome shown in the state
    @Suppress("UNCHECKED_CAST")
    private fun onEachResource(result: Result) {
        // Options are replaced only on success. An error or failure keeps the last list shown.
        if (result is Success) {
            stateFlow.update { it.copy(options = result.data as List<InstallmentOption>) }
        }

        // Only a Failure passes its reason on; anything else carries none.
        val outcome = when (result) {
            is Success -> InteractorOutcome.Success
            is Failure -> InteractorOutcome.Error(result.error)
            else -> InteractorOutcome.Failure
        }

        // This is a separate update, so a collector can briefly see the new options with the
        // previous outcome.
        stateFlow.update { it.copy(outcome = outcome) }
    }
}
