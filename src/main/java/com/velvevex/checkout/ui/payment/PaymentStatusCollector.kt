/*
 * Turns each result the payment types flow emits into a PaymentViewModel call. The offered types
 * and message go to postResult, a ServerMessageError goes to cartUpdatedErrorLiveData, other
 * reasons go to postError, and ErrorResult2 goes to onErrorResult.
 */
package com.velvevex.checkout.ui.payment

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.hybrisentities.PaymentTypeEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import app.checkout.state.ServerMessageError
import result.SuccessResult

class PaymentStatusCollector<T>(private val viewModel: PaymentViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be an ApiResult whatever T is, or this unchecked cast throws
        // ClassCastException.
        when (val result = value as ApiResult<*>) {
            is SuccessResult -> {
                // A null value passes the nullable cast, but a non-null value of another type
                // throws.
                viewModel.postResult(
                    result.value as PaymentTypeEntity?,
                    result.responseMessage
                )
            }
            is ErrorResult -> {
                // The cart changed on the server: the payment step's go-to-cart dialog, else the error.
                val reason = result.reason
                if (reason is ServerMessageError) viewModel.cartUpdatedErrorLiveData.postValue(reason) else viewModel.postError(reason)
            }

            is ErrorResult2 -> {
                viewModel.onErrorResult(result)
            }
        }
    }
}
