/*
 * Wraps the gift card cancel-refund network call as an interactor: run passes the request held by
 * CancelRefundParams to the network source and emits the single ApiResult it returns to the
 * collector.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CancelRefundGiftCardDto
import com.velvevex.repository.model.entities.checkout.CancelRefundGiftCardEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class CancelRefundInteractor :
    BaseInteractor<CancelRefundGiftCardEntity, CancelRefundInteractor.CancelRefundParams>() {

    /**
     * Being lateinit, this must be injected before run is called, or reading it throws.
     */
    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<CancelRefundGiftCardEntity>>,
        params: CancelRefundParams
    ) {
        collector.emit(networkSource.cancelRefundGiftCard(params.request))
    }

    class CancelRefundParams(val request: CancelRefundGiftCardDto) : Params

}
