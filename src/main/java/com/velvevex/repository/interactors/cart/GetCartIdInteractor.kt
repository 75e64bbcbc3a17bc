/*
 * Fetches a cart id for one store from the network source, saves it in the shared store info and
 * passes the network result on to the collector unchanged. The saved id is blanked before the
 * request is sent. If the request returns an error, the earlier id is not put back.
 */
package com.velvevex.repository.interactors.cart

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.cart.CartIdEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import app.checkout.state.ErrorResult
import result.ApiResult
import common.Params
import result.SuccessResult
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class GetCartIdInteractor @Inject constructor() : BaseInteractor<CartIdEntity, GetCartIdInteractor.CartIdArgs>() {

    /**
     * storeId picks which store's saved cart id is updated; storeIdDto is the body sent with the
     * network request.
     */
    class CartIdArgs(val storeId: Int, val storeIdDto: StoreIdDto) : Params

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper


    override suspend fun run(flow: FlowCollector<ApiResult<CartIdEntity>>, args: CartIdArgs){
        // Clear the stored cart id before requesting a new one
        storeInfoWrapper.updateCartId("", args.storeId)

        val response = networkSource.getCartId(args.storeIdDto)
        when(response){
            is SuccessResult -> {
               // This uses the same storeId as the clearing call, so the new id replaces the one
               // blanked above.
               storeInfoWrapper.updateCartId(cartId =response.data.cartId, selectedStoreType = args.storeId)
                flow.emit(response)
            }
            is ErrorResult -> flow.emit(response)
        }
    }

}
