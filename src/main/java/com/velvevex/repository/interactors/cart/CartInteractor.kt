/*
 * Reloads the details of the currently selected cart and emits the outcome as a single result. The
 * store and cart ids are read from storeInfoWrapper when run executes, so the request always
 * targets the selection at that moment. The loaded result is passed on unchanged, without the
 * value swap done by the add and promo interactors.
 */
package com.velvevex.repository.interactors.cart

import app.checkout.state.Failure
import app.checkout.state.Request
import action.RefreshCartAction
import result.ApiResult
import app.checkout.state.Success
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CartDetailsDto
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import cart.mapping.CartDetailResponseMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class CartInteractor @Inject constructor() : BaseInteractor<CartDetailsEntity, Request>() {
    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    @Inject
    lateinit var cartDetailResponseMapper: CartDetailResponseMapper

    @Inject
    lateinit var cartPreviewUseCase: CartPreviewUseCase

    override suspend fun run(flowCollector: FlowCollector<ApiResult<CartDetailsEntity>>, params: Request) {
        // Only RefreshCartAction is accepted; other Request types throw ClassCastException.
        params as RefreshCartAction

        // A missing store id or cart id ends run before any request is made, so the flow completes
        // without emitting anything. Collectors must cope with receiving no result at all.
        val storeId = storeInfoWrapper.getSelectedStoreId() ?: return
        val cartId = storeInfoWrapper.selectedCartId ?: return
        // The market POS code is sent with the ids and can be null-free or not independently of
        // them; it is not checked here.
        val dto = CartDetailsDto(storeId, cartId, storeInfoWrapper.marketPosCodeWhenMarketSelected)

        val result = networkSource.loadCartDetails(dto, cartDetailResponseMapper, cartPreviewUseCase)
        if (result is Success) {
            flowCollector.emit(result)
        } else if (result is Failure) {
            flowCollector.emit(result)
        }
    }
}
