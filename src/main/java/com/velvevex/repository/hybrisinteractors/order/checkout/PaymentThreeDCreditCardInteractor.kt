package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase2
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ThreedOrderSummaryDto
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.sources.NetworkSource
import xu.n0_2

/**
 * Submits the 3D credit card order summary and passes the result on only when it succeeded.
 */
class PaymentThreeDCreditCardInteractor : BaseInteractor<PaymentOrderEntity, PaymentThreeDCreditCardInteractor.ThreedOrderSummaryRequest>() {
    lateinit var networkSource: NetworkSource
    lateinit var fetchCartPreviewAndSaveCartIdUseCase: CartPreviewUseCase2

    override suspend fun run(flow: FlowCollector<ApiResult<PaymentOrderEntity>>, params: ThreedOrderSummaryRequest) {
        val response = networkSource.paymentThreeDCreditCard(params.summary)

        // Any non-success result returns here without emitting, so collectors get no value for a
        // failed payment.
        if(response !is SuccessResult) return

        // Refresh the cart preview in the background once the payment succeeded
        fetchCartPreviewAndSaveCartIdUseCase().safeLaunchIn(n0_2.a)

        flow.emit(response)
    }

    class ThreedOrderSummaryRequest(val summary: ThreedOrderSummaryDto) : Params
}
