/*
 * Submits a card-on-delivery payment through the network source's creditCardOnDelivery call and
 * emits the outcome to the flow collector. On success it launches a cart-preview refresh in
 * GlobalScope, sets the returned order entity's payment type to CREDIT_CART_AT_THE_DOOR, then
 * emits, so the refresh may still be running when collectors see the result. Error results pass
 * through unchanged. Both lateinit fields need values before run.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.enums.PaymentTypes
import com.velvevex.repository.model.hybrisdto.CreditCardOnDeliveryDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.GlobalScope

class PaymentCreditCardOnDeliveryInteractor : BaseInteractor<PaymentOrderEntity, PaymentCreditCardOnDeliveryInteractor.CreditCardOnDeliveryRequest>(){

    /**
     * Must be assigned before run; reading this or the use case below while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase


    /**
     * Wraps the card-on-delivery DTO as the Params handed to run.
     */
    class CreditCardOnDeliveryRequest(val creditCardOnDeliveryDto: CreditCardOnDeliveryDto) : Params

    override suspend fun run(collector: FlowCollector<ApiResult<PaymentOrderEntity>>, params: CreditCardOnDeliveryRequest) {
        with(params){
            val result = networkSource.creditCardOnDelivery(creditCardOnDeliveryDto)

            when(result){
                is SuccessResult -> {

                    // refresh the cart in the background, without waiting for it
                    fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow().safeLaunchIn(GlobalScope)

                    // Changed in place on the response entity, so the emitted SuccessResult
                    // carries CREDIT_CART_AT_THE_DOOR.
                    result.data.paymentType = PaymentTypes.CREDIT_CART_AT_THE_DOOR
                    collector.emit(result)
                }
                is ErrorResult -> collector.emit(result)
            }
        }
    }
}
