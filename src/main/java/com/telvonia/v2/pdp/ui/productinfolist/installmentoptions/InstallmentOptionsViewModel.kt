package com.telvonia.v2.pdp.ui.productinfolist.installmentoptions

import androidx.lifecycle.ViewModel
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import bo.InstallmentOptionsState
import co.BankOption
import com.velvevex.repository.interactors.base.InteractorOutcome
import com.velvevex.repository.interactors.base.InteractorResult
import com.telvonia.v2.pdp.ui.productinfolist.installmentoptions.domain.FetchProductInstallmentOptionsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class InstallmentOptionsViewModel(private val useCase: FetchProductInstallmentOptionsUseCase) : ViewModel() {

    private val stateFlow = MutableStateFlow(InstallmentOptionsState())

    val state = stateFlow.asStateFlow()

    // Stores the fetched options and maps each resource to the outcome shown in the state
    private fun onEachResource(result: ApiResult<List<BankOption>, String>) {
        // Options are replaced only on success. An error or failure keeps the last list shown.
        if (result is SuccessResult) {
            stateFlow.update { it.copy(options = result.data) }
        }

        // Only ErrorResult passes its message on. Failure carries none.
        val outcome = when (result) {
            is SuccessResult -> InteractorOutcome.Success
            is ErrorResult -> InteractorOutcome.Error(result.error)
            is InteractorResult.InteractorFailure -> InteractorOutcome.Failure
        }

        // This is a separate update, so a collector can briefly see the new options with the
        // previous outcome.
        stateFlow.update { it.copy(outcome = outcome) }
    }
}
