/*
 * Removes an item from a favorite list; run sends the wrapped ProductAddFavoriteDto to the network
 * source's deleteFavoriteListItemSap and emits the returned ApiResult unchanged.
 */
package com.velvevex.repository.hybrisinteractors.favorite

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ProductAddFavoriteDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.sources.NetworkSource

class DeleteFavoriteListItemSapInteractor :
    BaseInteractor<BaseResponseMessage, DeleteFavoriteListItemSapInteractor.DeleteFavoriteListItemSapRequest>() {

    /**
     * Needs assignment before run; as a lateinit property it throws when read while unset.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        flow: FlowCollector<ApiResult<BaseResponseMessage>>,
        request: DeleteFavoriteListItemSapRequest
    ) {
        val result =
            networkSource.deleteFavoriteListItemSap(request.dto)
        // If the network call throws, this emit is never reached.
        flow.emit(result)
    }

    class DeleteFavoriteListItemSapRequest(val dto: ProductAddFavoriteDto) :
        Params
}
