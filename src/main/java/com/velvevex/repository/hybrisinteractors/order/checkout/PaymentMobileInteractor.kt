/*
 * Submits a mobile payment through the network source and emits the outcome to the collector. A
 * success has its order entity's payment type set to MOBILE before emitting, an error is emitted
 * unchanged, and no cart refresh is launched.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisdto.MobilePaymentDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class PaymentMobileInteractor : BaseInteractor<PaymentOrderEntity, PaymentMobileInteractor.MobilePaymentRequest>(){

    /**
     * Must be assigned before run, or this lateinit access throws.
     */
    lateinit var networkSource: NetworkSource


    class MobilePaymentRequest(val mobilePaymentDto: MobilePaymentDto) : Params

    override suspend fun run(collector: FlowCollector<ApiResult<PaymentOrderEntity>>, params: MobilePaymentRequest) {
        with(params){
            val result = networkSource.mobilePayment(mobilePaymentDto)

            when(result){
                is SuccessResult -> {
                    // The returned entity itself is mutated, so collectors receive it already
                    // marked MOBILE.
                    result.data.paymentType = PaymentTypes.MOBILE
                    collector.emit(result)
                }
                is ErrorResult -> collector.emit(result)
            }
        }
    }
}
