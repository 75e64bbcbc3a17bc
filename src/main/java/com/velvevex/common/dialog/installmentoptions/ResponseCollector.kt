package com.velvevex.common.dialog.installmentoptions

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.data.remote.result.ErrorResult
import com.velvevex.data.remote.result.LoadResult
import com.velvevex.data.remote.result.SuccessResult
import com.velvevex.data.remote.result.ViewState
import com.velvevex.repository.model.entities.installment.InstallmentOptionsResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseCollector(private val storeId: String?, private val model: BaseViewModel<InstallmentOptionsResponse>) : FlowCollector<LoadResult<InstallmentOptionsResponse>> {
    /**
     * Sends each result to the model by kind. Data goes to onSuccess, failures to onError, and
     * view states to postState, which drives the dialog's progress bar.
     */
    override suspend fun emit(value: LoadResult<InstallmentOptionsResponse>) {
        when (value) {
            is SuccessResult -> {
                model.onSuccess(value.data, value.message)
            }
            is ErrorResult -> {
                model.onError(value.error)

            }
            is ViewState -> {
                model.postState(value)
            }
        }
    }
}
