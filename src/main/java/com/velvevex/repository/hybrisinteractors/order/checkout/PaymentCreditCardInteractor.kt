/*
 * Submits a credit-card payment through the network source and emits the outcome to the collector.
 * A success has its order entity's payment type set to CREDIT_CART first, an error is emitted
 * unchanged, and no cart refresh is started here.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisdto.CreditCardDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class PaymentCreditCardInteractor : BaseInteractor<PaymentOrderEntity, PaymentCreditCardInteractor.CreditCardRequest>(){

    /**
     * Must be assigned before run, or this lateinit access throws.
     */
    lateinit var networkSource: NetworkSource


    class CreditCardRequest(val creditCardDto: CreditCardDto) : Params

    override suspend fun run(collector: FlowCollector<ApiResult<PaymentOrderEntity>>, params: CreditCardRequest) {
        with(params){
            val result = networkSource.paymentCreditCard(creditCardDto)

            when(result){
                is SuccessResult -> {
                    // Mutates the returned entity in place before it is emitted.
                    result.data.paymentType = PaymentTypes.CREDIT_CART
                    collector.emit(result)
                }
                is ErrorResult -> collector.emit(result)
            }
        }
    }

}
