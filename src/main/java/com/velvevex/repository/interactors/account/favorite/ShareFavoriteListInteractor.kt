/*
 * Sends a favorite-list share request to the network source and emits the single result it gets
 * back into the caller's flow collector. The request class only wraps the DTO that is passed to
 * the network call.
 */
package com.velvevex.repository.interactors.account.favorite

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ShareFavoriteListDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.sources.NetworkSource
import common.Params as InteractorParams
import result.ApiResult as LoadResult
import kotlinx.coroutines.flow.FlowCollector

class ShareFavoriteListInteractor:
    BaseInteractor<BaseResponseMessage, ShareFavoriteListInteractor.ShareFavoriteListRequest>() {
    /**
     * Must be assigned before run is called, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        block: FlowCollector<LoadResult<BaseResponseMessage>>,
        request: ShareFavoriteListRequest
    ) {
        val result = networkSource.shareFavoriteList(
            request.shareFavoriteListDto
        )
        // The returned result is emitted once and unchanged, without checking its kind.
        block.emit(result)
    }

    class ShareFavoriteListRequest(val shareFavoriteListDto: ShareFavoriteListDto): InteractorParams
}
