package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cartoperations.FetchCartPreviewAndSaveCartIdUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ThreedOrderSummaryDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.GlobalScope

/**
 * Submits the 3D credit card order summary and passes the result on to the collector.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
class PaymentThreeDCreditCardInteractor : BaseInteractor<PaymentOrderEntity, PaymentThreeDCreditCardInteractor.ThreedOrderSummaryRequest>() {
    lateinit var networkSource: NetworkSource
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: FetchCartPreviewAndSaveCartIdUseCase

    override suspend fun run(flow: FlowCollector<ApiResult<PaymentOrderEntity>>, params: ThreedOrderSummaryRequest) {
        val response = networkSource.paymentThreeDCreditCard(params.summary)

        // Any non-success result is emitted as is and returns here, so collectors learn the
        // payment failed.
        if(response !is SuccessResult) {
            flow.emit(response)
            return
        }

        // Refresh the cart preview in the background once the payment succeeded
        fetchCartPreviewAndSaveCartIdUseCase.createCartPreviewFlow().safeLaunchIn(GlobalScope)

        flow.emit(response)
    }

    class ThreedOrderSummaryRequest(val summary: ThreedOrderSummaryDto) : Params
}
