/*
 * Deletes a merged order over the network and, once that succeeds, reloads the cart's details, so
 * the collector gets the refreshed cart instead of the deletion response. The request is cast to
 * DeleteMergedOrderAction, whose dto supplies the store and cart ids for both calls. The market
 * code comes from the injected StoreInfoWrapper. Each run emits one result: the deletion failure,
 * or the cart-detail success or failure.
 */
package com.velvevex.repository.interactors.cart

import action.DeleteMergedOrderAction
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CartDetailsDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import cart.mapping.CartDetailResponseMapper
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

/**
 * All four lateinit fields must be set by the injector before run is called; reading an unset one
 * throws.
 */
class DeleteMergedOrderInteractor : BaseInteractor<Any?, Request>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    @Inject
    lateinit var cartDetailResponseMapper: CartDetailResponseMapper

    @Inject
    lateinit var cartPreviewUseCase: CartPreviewUseCase

    override suspend fun run(
        collector: FlowCollector<ApiResult<Any?>>,
        request: Request
    ) {
        // Any other Request type makes this cast throw ClassCastException.
        deleteMergedOrder(collector, request as DeleteMergedOrderAction)
    }

    private suspend fun deleteMergedOrder(
        collector: FlowCollector<ApiResult<Any?>>,
        action: DeleteMergedOrderAction
    ) {
        // The cart reload starts only after this call returns Success, so a failed deletion never
        // triggers a second request.
        val result = networkSource.deleteMergedOrder(action.dto)
        when (result) {
            is Success -> {
                // Fetch cart detail.
                val cartDetailDto = CartDetailsDto(
                    action.dto.storeId,
                    action.dto.cartId,
                    storeInfoWrapper.marketPosCodeWhenMarketSelected
                )
                val cartDetailResult =
                    networkSource.loadCartDetails(cartDetailDto, cartDetailResponseMapper, cartPreviewUseCase)
                when (cartDetailResult) {
                    is Success -> {
                        collector.emit(cartDetailResult)
                    }
                    is Failure -> {
                        collector.emit(cartDetailResult)
                    }
                }
            }

            is Failure -> {
                collector.emit(result)
            }
        }
    }
}
