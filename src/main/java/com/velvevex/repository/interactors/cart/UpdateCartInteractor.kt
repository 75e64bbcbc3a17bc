/*
 * Changes one cart entry over the network and then reloads the cart details, emitting a single
 * result. The store id and market code come from StoreInfoWrapper, and the entry's fields come
 * from the EntryItem request, whose secondaryText is used as the cart id for both calls. A
 * successful reload is emitted carrying the update response value; either failure is emitted as
 * returned.
 */
package com.velvevex.repository.interactors.cart

import action.EntryItem
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CartDetailsDto
import com.velvevex.repository.model.dto.UpdateCartDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import cart.mapping.CartDetailResponseMapper
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

class UpdateCartInteractor : BaseInteractor<Any?, Request>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    @Inject
    lateinit var cartDetailResponseMapper: CartDetailResponseMapper

    @Inject
    lateinit var cartPreviewUseCase: CartPreviewUseCase

    override suspend fun run(collector: FlowCollector<ApiResult<Any?>>, request: Request) {
        updateCart(collector, request as EntryItem)
    }

    //region [Helper methods]

    private suspend fun updateCart(
        collector: FlowCollector<ApiResult<Any?>>,
        request: EntryItem,
    ) {
        // With no selected store the method returns silently, so the collector gets no emission at
        // all for this request.
        val storeId = storeInfoWrapper.getSelectedStoreId() ?: return
        val marketPosCode = storeInfoWrapper.marketPosCodeWhenMarketSelected
        // Update cart.
        val updateCartDto = UpdateCartDto(
            storeId,
            request.entryNumber,
            request.quantity.toDouble(),
            request.uom,
            request.flagged,
            request.secondaryText,  // cartId
            request.tertiaryText
        )
        val updateCartResult = networkSource.updateCart(updateCartDto)
        when (updateCartResult) {
            is Success -> {
                // Fetch cart detail.
                val cartDetailDto = CartDetailsDto(
                    storeId,
                    request.secondaryText,  // cartId
                    marketPosCode
                )
                val cartDetailResult =
                    networkSource.loadCartDetails(cartDetailDto, cartDetailResponseMapper, cartPreviewUseCase)
                when (cartDetailResult) {
                    is Success -> {
                        // The emitted Success keeps the cart-detail wrapper, but its value is
                        // replaced by the update response.
                        cartDetailResult.value = updateCartResult.value
                        collector.emit(cartDetailResult)
                    }
                    is Failure -> {
                        collector.emit(cartDetailResult)
                    }
                }
            }
            is Failure -> {
                // An update failure skips the reload entirely.
                collector.emit(updateCartResult)
            }
        }
    }

    //endregion
}
