package com.telvonia.v2.pdp.ui.productinfolist.returnconditions

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvevex.repository.interactors.base.ErrorResult2
import com.telvonia.v2.pdp.ui.productinfolist.returnconditions.domain.FetchDeliveryReturnConditionsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DeliveryReturnConditionsViewModel(
    private val useCase: FetchDeliveryReturnConditionsUseCase,
) : ViewModel() {

    /**
     * An empty string stands for both nothing loaded yet and a null body from the service.
     */
    private val mutableConditions = MutableStateFlow("")
    val conditions = mutableConditions.asStateFlow()

    /**
     * Each call starts another collection in viewModelScope, so repeated calls collect
     * concurrently until the ViewModel is cleared.
     */
    fun fetchDeliveryReturnConditions() {
        useCase.fetchDeliveryReturnConditions()
            .onEach { onEachResult(it) }
            .launchIn(viewModelScope)
    }

    private fun onEachResult(result: ApiResult<String?>) {
        // Null data becomes an empty string, both error kinds keep the last shown value, and any
        // other result type throws.
        when (result) {
            is SuccessResult -> mutableConditions.value = result.data ?: ""
            is ErrorResult -> Unit
            is ErrorResult2.InteractorFailure -> Unit
            else -> throw IllegalStateException()
        }
    }
}
