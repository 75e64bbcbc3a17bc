/*
 * Routes the result of a delete-address request to a view model by subtype: a success's
 * BaseResponseMessage goes to handleResponseMessage, ErrorResult to handleError and ErrorResult2
 * to handleFailure.
 */
package com.velvevex.common.dialog.address.add

import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.BaseResponseMessage
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class DeleteAddressResultCollector(
    private val model: BaseViewModel<*>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value that is not an ApiResult throws ClassCastException here. An ApiResult of any
        // other subtype matches no branch and is ignored.
        val response = value as ApiResult<*>
        when (response) {
            is SuccessResult<*> -> model.handleResponseMessage(response.data as BaseResponseMessage)
            is ErrorResult -> model.handleError(response.error)
            is ErrorResult2 -> model.handleFailure(response)
        }
    }

}
