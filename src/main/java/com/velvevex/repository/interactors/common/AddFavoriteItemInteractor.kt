/*
 * Adds a product to favorites for the currently selected store. run casts the generic request to
 * ProductAddFavoriteParams, and doRun writes the store id onto the DTO and emits the network
 * source's result unchanged.
 */
package com.velvevex.repository.interactors.common

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import params.ProductAddFavoriteParams
import app.checkout.state.Request
import result.ApiResult

class AddFavoriteItemInteractor : BaseInteractor<Any, Request>() {
    internal lateinit var networkSource: NetworkSource
    internal lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(collector: FlowCollector<ApiResult<Any>>, request: Request) =
        doRun(collector, request as ProductAddFavoriteParams)

    suspend fun doRun(collector: FlowCollector<ApiResult<Any>>, params: ProductAddFavoriteParams) {
        // If no store is selected, the method returns before the network call and emits nothing.
        // The DTO is updated in place, so the caller's params object keeps the store id
        // afterwards.
        val storeId = storeInfoWrapper.getSelectedStoreId() ?: return
        params.productAddFavoriteDto.storeId = storeId
        collector.emit(networkSource.productAddFavorite(params.productAddFavoriteDto))
    }
}
