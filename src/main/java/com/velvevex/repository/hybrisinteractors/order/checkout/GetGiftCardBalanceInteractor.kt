/*
 * Checks the balance of a gift card described by the request and emits the single ApiResult from
 * the network source unchanged.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.GetGiftCardBalanceDto
import com.velvevex.repository.model.entities.checkout.GiftCardBalanceEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetGiftCardBalanceInteractor : BaseInteractor<GiftCardBalanceEntity?, GetGiftCardBalanceInteractor.GiftCardBalanceRequest>() {

    /**
     * Run throws if it is called before injection sets this lateinit field.
     */
    @Inject
    internal lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<GiftCardBalanceEntity?>>, param: GiftCardBalanceRequest) {
        flow.emit(networkSource.getGiftCardBalance(param.giftCardBalance))
    }

    /**
     * Wraps the balance DTO as the Params type this interactor is declared with.
     */
    class GiftCardBalanceRequest(
        val giftCardBalance: GetGiftCardBalanceDto
    ) : Params
}
