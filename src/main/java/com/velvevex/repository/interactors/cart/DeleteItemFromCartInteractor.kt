/*
 * Removes an item from a cart through the network source and, after a successful removal, requests
 * the cart's details again. run reuses the store and cart ids from the request's dto and adds the
 * pickup store from storeInfoWrapper. An error from either call is emitted to the collector
 * unchanged and ends the call.
 */
package com.velvevex.repository.interactors.cart

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.domain.cartoperations.CartPreviewUseCase
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.CartDetailsDto
import com.velvevex.repository.model.dto.DeleteItemFromCartDto
import com.velvevex.repository.model.entities.cart.CartDetailsEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import cart.mapping.CartDetailResponseMapper
import javax.inject.Inject

class DeleteItemFromCartInteractor: BaseInteractor<CartDetailsEntity, DeleteItemFromCartInteractor.DeleteItemFromCartRequest>() {

    override suspend fun run(
        response: FlowCollector<ApiResult<CartDetailsEntity>>,
        params: DeleteItemFromCartRequest,
    ) {

        // The details fetch runs only after this delete succeeds, so a failed delete never sends a
        // second request.
        val deleteResult = networkSource.deleteItemFromCart(params.dto)
        when (deleteResult) {
            is SuccessResult -> {
                val cartDetailsDto = CartDetailsDto(
                    storeId = params.dto.storeId,
                    cartId = params.dto.cartId,
                    pickUpStore = storeInfoWrapper.marketPosCodeWhenMarketSelected
                )
                when (val cartDetailsResult = networkSource.cartDetails(
                    cartDetailsDto,cartDetailResponseMapper,cartPreviewUseCase)) {
                    is SuccessResult->{
                        // The emitted result is the fetched result object, but its value is
                        // replaced with the delete call's value.
                        cartDetailsResult.apply {
                            value = deleteResult.value
                        }
                        response.emit(cartDetailsResult)
                    }
                    is ErrorResult-> response.emit(cartDetailsResult)
                }
            }
            is ErrorResult -> {
                response.emit(deleteResult)
            }
        }
    }

    /**
     * Wraps the delete dto so it can be passed as the interactor's Params.
     */
    class DeleteItemFromCartRequest(val dto: DeleteItemFromCartDto) : Params

    /**
     * These lateinit fields must be injected before run is called, because reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkSource: NetworkSource
    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper
    @Inject
    lateinit var cartDetailResponseMapper: CartDetailResponseMapper
    @Inject
    lateinit var cartPreviewUseCase: CartPreviewUseCase
}
