/*
 * Routes each result of the cash-at-the-door payment flow to CashAtTheDoorViewModel. Success
 * passes the order entity and message, an ErrorResult passes its reason, and an ErrorResult2 is
 * passed whole.
 */
package com.velvevex.checkout.ui.payment.cashatthedoor

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2

class PaymentResultCollector<T>(private val viewModel: CashAtTheDoorViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val result = value as ApiResult<*>) {
            is SuccessResult -> {
                viewModel.postResult(
                    result.value as PaymentOrderEntity?,
                    result.responseMessage
                )
            }
            is ErrorResult -> {
                // Unlike the payment types collector, every ErrorResult reason goes to postError,
                // with none singled out.
                viewModel.postError(result.reason)
            }

            is ErrorResult2 -> {
                viewModel.onErrorResult(result)
            }
        }
    }
}
