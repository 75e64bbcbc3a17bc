/*
 * Passes each value emitted by a flow to the view model. A SuccessResult's data, cast to
 * PaymentOrderEntity, goes to onSuccess together with its message. ErrorResult reasons go to
 * onFailure, ErrorResult2 goes to handleError, and any other value is ignored.
 */
package com.velvevex.checkout.ui.payment.creditcartatthedoor

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.ErrorResult
import result.SuccessResult
import com.velvevex.repository.interactors.base.ErrorResult2

class PaymentOnDeliveryCollector<T>(
    private val model: CreditCartAtTheDoorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is SuccessResult<*> -> model.onSuccess(value.data as PaymentOrderEntity, value.message)

            is ErrorResult -> model.onFailure(value.reason)


            is ErrorResult2 -> model.handleError(value)
        }
    }
}
