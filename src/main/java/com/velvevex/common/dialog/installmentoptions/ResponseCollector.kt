/*
 * Turns each loading result from the interactor's flow into a call on the view model: data goes to
 * onSuccess, errors go to onError and view states go to postState.
 */
package com.velvevex.common.dialog.installmentoptions

import com.velvevex.core.base.viewmodel.BaseViewModel
import app.checkout.state.ErrorResult
import result.ApiResult as LoadResult
import result.SuccessResult
import app.checkout.state.ViewState
import com.velvevex.repository.model.entities.installment.InstallmentOptionsResponse
import kotlinx.coroutines.flow.FlowCollector

class ResponseCollector(private val storeId: String?, private val model: InstallmentOptionsViewModel) : FlowCollector<LoadResult<InstallmentOptionsResponse>> {
    override suspend fun emit(value: LoadResult<InstallmentOptionsResponse>) {
        // The when is a statement, so a result that matches none of the three branches is silently
        // dropped.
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
