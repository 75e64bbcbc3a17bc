/*
 * Removes a promo code and then reloads the cart details, emitting one result to the collector.
 * The request is cast to CheckPromoCodeAction, whose dto gives the store and cart ids for the
 * reload, and the market code comes from StoreInfoWrapper. On a successful reload, the emitted
 * result keeps the cart-detail Success wrapper but carries the value returned by the promo
 * deletion.
 */
package com.velvevex.repository.interactors.cart

import action.CheckPromoCodeAction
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

class DeletePromoCodeInteractor : BaseInteractor<Any?, Request>() {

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
        // The request type is CheckPromoCodeAction; any other Request makes this cast throw.
        deletePromoCode(collector, request as CheckPromoCodeAction)
    }

    private suspend fun deletePromoCode(
        collector: FlowCollector<ApiResult<Any?>>,
        action: CheckPromoCodeAction
    ) {
        val result = networkSource.deletePromoCode(action.dto)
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
                        // Replaces the loaded cart details with the deletion response value, so
                        // collectors receive that value inside the cart-detail Success; a reload
                        // Failure is emitted without this copy.
                        cartDetailResult.value = result.value
                        collector.emit(cartDetailResult)
                    }
                    is Failure -> {
                        collector.emit(cartDetailResult)
                    }
                }
            }

            is Failure -> {
                // A deletion failure is emitted as-is and no reload happens.
                collector.emit(result)
            }
        }
    }
}
