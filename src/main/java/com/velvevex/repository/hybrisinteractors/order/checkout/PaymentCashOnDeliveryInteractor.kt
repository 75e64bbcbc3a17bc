/*
 * Submits a cash-on-delivery payment through the network source and emits the outcome to the flow
 * collector. A success first launches a cart-preview refresh in GlobalScope without waiting for
 * it, then sets the returned order entity's payment type to CASH_AT_THE_DOOR and emits. An error
 * result goes to the collector unchanged. Both injected fields must be set before run.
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
import com.velvevex.repository.model.hybrisdto.CashOnDeliveryDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.GlobalScope

class PaymentCashOnDeliveryInteractor : BaseInteractor<PaymentOrderEntity, PaymentCashOnDeliveryInteractor.CashOnDeliveryRequest>(){

    /**
     * Reading this or the use case below before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase


    /**
     * Carries the cash-on-delivery DTO into run as its Params.
     */
    class CashOnDeliveryRequest(val cashOnDeliveryDto: CashOnDeliveryDto) : Params

    override suspend fun run(collector: FlowCollector<ApiResult<PaymentOrderEntity>>, params: CashOnDeliveryRequest) {
        with(params){
            val result = networkSource.paymentCashOnDelivery(cashOnDeliveryDto)

            when(result){
                is SuccessResult -> {

                    // refresh the cart in the background, without waiting for it
                    fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow().safeLaunchIn(GlobalScope)

                    // Set on the response entity itself before emitting, so collectors receive it
                    // already marked CASH_AT_THE_DOOR.
                    result.data.paymentType = PaymentTypes.CASH_AT_THE_DOOR
                    collector.emit(result)
                }
                is ErrorResult -> collector.emit(result)
            }
        }
    }


}
