package com.velvevex.cart.ui.availableorder

import com.velvevex.repository.interactors.base.InteractorResult
import com.velvevex.repository.model.entities.cart.MergeOrderEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class MergeOrderCollector(
    private val model: AvailableOrderDialogViewModel
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        // Success data is cast to a nullable MergeOrderEntity, so a missing payload reaches
        // handleSuccess as null. Any other result type is ignored.
        when (value) {
            is SuccessResult<*> -> model.handleSuccess(value.data as MergeOrderEntity?, value.message)
            is ErrorResult<*> -> model.handleError(value.error)
            is InteractorResult -> model.handleErrorResult(value)
        }
    }
}
