/*
 * Applies a promo code to a cart and then reloads that cart's details, emitting one result for the
 * pair. If applying the code fails, that failure is emitted and no reload happens. If it succeeds,
 * the reload's failure is emitted as is, or its success is emitted holding the value the promo
 * code call returned.
 */
package com.velvevex.repository.interactors.cart

import action.ApplyPromoCodeAction
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CartDetailsDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import cart.mapping.CartDetailResponseMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class ApplyPromoCodeInteractor @Inject constructor() : BaseInteractor<Any?, Request>() {
    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    @Inject
    lateinit var cartDetailResponseMapper: CartDetailResponseMapper

    @Inject
    lateinit var cartPreviewUseCase: CartPreviewUseCase

    override suspend fun run(flowCollector: FlowCollector<ApiResult<Any?>>, params: Request) {
        // The cast gives access to params.dto, which carries the store id and cart id used by both
        // calls.
        params as ApplyPromoCodeAction

        when (val result = networkSource.applyPromoCode(action = params.dto)) {
            is Success -> {
                val shoppingBagDto =
                    CartDetailsDto(params.dto.storeId, params.dto.cartId, storeInfoWrapper.marketPosCodeWhenMarketSelected)
                when (val success = networkSource.loadCartDetails(
                    shoppingBagDto,
                    cartDetailResponseMapper,
                    cartPreviewUseCase
                )) {
                    is Success -> {
                        // The refreshed cart result carries the value returned by the promo code call
                        success.value = result.value
                        flowCollector.emit(success)
                    }

                    is Failure -> {
                        // If the cart cannot be reloaded, this failure is reported even though the
                        // promo code was accepted.
                        flowCollector.emit(success)
                    }
                }
            }

            is Failure -> {
                // A rejected promo code is passed straight through.
                flowCollector.emit(result)
            }

        }

    }
}
