/*
 * Updates a favorite list: run passes the wrapped AddFavoriteListDto to the network source's
 * updateFavoriteList and emits the returned ApiResult of BaseResponseMessage into the collector.
 */
package com.velvevex.repository.hybrisinteractors.favorite

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.AddFavoriteListDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.sources.NetworkSource

class UpdateFavoriteListSapInteractor :
    BaseInteractor<BaseResponseMessage, UpdateFavoriteListSapInteractor.UpdateFavoriteListSapRequest>() {

    /**
     * Has to be assigned before run, as lateinit access throws while it is unset.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        flow: FlowCollector<ApiResult<BaseResponseMessage>>,
        request: UpdateFavoriteListSapRequest
    ) {
        val result =
            networkSource.updateFavoriteList(request.updateFavoriteListDto)
        // Emits once, and only after the network call has returned.
        flow.emit(result)
    }

    class UpdateFavoriteListSapRequest(val updateFavoriteListDto: AddFavoriteListDto) : Params
}
