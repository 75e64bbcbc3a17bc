/*
 * Deletes one favorite item: run forwards the wrapped DeleteFavoriteDto to the network source and
 * emits the ApiResult of BaseResponseMessage into the collector as received.
 */
package com.velvevex.repository.hybrisinteractors.favorite

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.DeleteFavoriteDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.sources.NetworkSource

class DeleteFavoriteItemSapInteractor :
    BaseInteractor<BaseResponseMessage, DeleteFavoriteItemSapInteractor.DeleteFavoriteItemSapRequest>() {

    /**
     * Set this before run is called, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        flow: FlowCollector<ApiResult<BaseResponseMessage>>,
        request: DeleteFavoriteItemSapRequest
    ) {
        val result =
            networkSource.deleteFavoriteItemSap(request.dto)
        flow.emit(result)
    }

    /**
     * Only carries the DTO so that it can travel as the interactor's Params type.
     */
    class DeleteFavoriteItemSapRequest(val dto: DeleteFavoriteDto) :
        Params
}
