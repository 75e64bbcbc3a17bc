/*
 * Validates a cart remotely: run passes the wrapped ValidateCartDto to networkSource.validateCart
 * and emits that call's result into the flow collector, unchanged.
 */
package com.velvevex.repository.interactors.cart

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ValidateCartDto
import com.velvevex.repository.model.entities.cart.ValidateCartEntity
import com.velvevex.repository.sources.NetworkSource

class ValidateCartInteractor :BaseInteractor<ValidateCartEntity, ValidateCartInteractor.ValidateCartRequest>(){

    /**
     * This has to be set before run executes; as a lateinit property, an unset read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(
        collector: FlowCollector<ApiResult<ValidateCartEntity>>,
        request: ValidateCartRequest
    ) {
        // The when has no else branch, so a response that is neither SuccessResult nor ErrorResult
        // ends run without emitting.
        when (val response = networkSource.validateCart(request.validateCart)) {
            is SuccessResult -> collector.emit(response)
            is ErrorResult -> collector.emit(response)
        }
    }

    /**
     * Carries the DTO as Params, the request type parameter BaseInteractor takes.
     */
    class ValidateCartRequest(val validateCart: ValidateCartDto) : Params

}
