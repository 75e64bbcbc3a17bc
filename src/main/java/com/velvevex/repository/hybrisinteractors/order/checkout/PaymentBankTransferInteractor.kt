/*
 * Submits a bank-transfer payment through the network source and passes the outcome to the flow
 * collector. On success it starts a cart-preview refresh in GlobalScope, sets the returned order
 * entity's payment type to TRANSFER, then emits; an error result is emitted unchanged. Because the
 * refresh is launched rather than awaited, it may still be running when the collector gets the
 * result.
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
import com.velvevex.repository.model.hybrisdto.PaymentTransferDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.GlobalScope

class PaymentBankTransferInteractor : BaseInteractor<PaymentOrderEntity, PaymentBankTransferInteractor.BankTransferRequest>(){

    /**
     * Both lateinit fields must be assigned before run is called; reading either one while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase


    /**
     * Wraps the transfer DTO as the Params value that run receives.
     */
    class BankTransferRequest(val bankTransferDto: PaymentTransferDto) : Params

    override suspend fun run(collector: FlowCollector<ApiResult<PaymentOrderEntity>>, params: BankTransferRequest) {
        with(params){
            val result = networkSource.paymentBankTransfer(bankTransferDto)

            when(result){
                is SuccessResult -> {

                    // refresh the cart in the background, without waiting for it
                    fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow().safeLaunchIn(GlobalScope)

                    // The entity is changed in place, so the emitted SuccessResult already carries
                    // TRANSFER.
                    result.data.paymentType = PaymentTypes.TRANSFER
                    collector.emit(result)
                }
                is ErrorResult -> collector.emit(result)
            }
        }
    }
}
