package com.velvevex.repository.interactors.cart

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.PostCartItemCountDto
import com.velvevex.repository.model.entities.cart.PostCartItemCountEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import app.checkout.state.ErrorResult
import common.Params
import result.ApiResult
import result.SuccessResult
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class PostCartItemCountInteractor @Inject constructor() : BaseInteractor<PostCartItemCountEntity, Params>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var storeInfoWrapper: StoreInfoWrapper


    /**
     * args is not read; store and cart ids come from storeInfoWrapper. When either is unset,
     * nothing is sent and nothing is emitted.
     */
    override suspend fun run(flow: FlowCollector<ApiResult<PostCartItemCountEntity>>, args: Params){
        val storeId = storeInfoWrapper.getSelectedStoreId() ?: return
        val cartId = storeInfoWrapper.getSelectedCartId() ?: return

        val response = networkSource.postCartItemCount(
            PostCartItemCountDto(
                storeId,
                cartId
            )
        )

        // Only success and error results are emitted; collectors see no other LoadResult state
        // from this call.
        when (response) {
            is SuccessResult -> flow.emit(response)
            is ErrorResult -> flow.emit(response)
        }
    }
}
