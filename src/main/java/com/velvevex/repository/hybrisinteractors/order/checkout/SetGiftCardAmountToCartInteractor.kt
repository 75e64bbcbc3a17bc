/*
 * Applies a gift card amount to the cart. Run hands the request DTO to the network source and
 * emits its summary-list result, success or not, without inspecting it.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.GiftCardAmountDto
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummaryList
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class SetGiftCardAmountToCartInteractor :
    BaseInteractor<GiftCardOrChequeSummaryList, SetGiftCardAmountToCartInteractor.GiftCardAmountRequest>() {

    /**
     * Has to be set before run executes; otherwise the lateinit access throws.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<GiftCardOrChequeSummaryList>>,
        params: GiftCardAmountRequest
    ) {
        collector.emit(networkSource.setGiftCardAmountToCart(params.dto))
    }

    class GiftCardAmountRequest(val dto: GiftCardAmountDto) : Params
}
