/*
 * Adds an item to the shopping bag and then reloads the cart, so exactly one result is emitted for
 * the two calls. A failed add is emitted as is and no reload is made. After a successful add, the
 * reload's outcome is emitted: either its failure, or its success carrying the value the add call
 * returned.
 */
package com.velvevex.repository.interactors.cart

import action.AddShoppingBagAction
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

class AddShoppingBagInteractor @Inject constructor() : BaseInteractor<Any?, Request>() {
    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper

    @Inject
    lateinit var cartDetailResponseMapper: CartDetailResponseMapper

    @Inject
    lateinit var cartPreviewUseCase: CartPreviewUseCase

    override suspend fun run(flowCollector: FlowCollector<ApiResult<Any?>>, params: Request) {
        // The cast narrows params so that params.dto below is the add action's payload for both
        // calls.
        params as AddShoppingBagAction

        when (val result = networkSource.addShoppingBag(action = params.dto)) {
            is Success -> {
                val shoppingBagDto =
                    CartDetailsDto(params.dto.storeId, params.dto.cartId, storeInfoWrapper.marketPosCodeWhenMarketSelected)
                when (val success = networkSource.loadCartDetails(
                    shoppingBagDto,
                    cartDetailResponseMapper,
                    cartPreviewUseCase
                )) {
                    is Success -> {
                        // The refreshed cart result carries the value returned by the add call
                        success.value = result.value
                        flowCollector.emit(success)
                    }

                    is Failure -> {
                        // A failed reload replaces the add's success, so collectors see a failure
                        // even though the add call itself succeeded.
                        flowCollector.emit(success)
                    }
                }
            }

            is Failure -> {
                // An add failure skips the reload entirely.
                flowCollector.emit(result)
            }

        }

    }
}
