/*
 * Fetches a favorite list as a FavoriteListEntity by passing the request's FavoriteDto to the
 * network source and emitting that ApiResult straight into the collector.
 */
package com.velvevex.repository.hybrisinteractors.favorite

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.FavoriteDto
import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity
import com.velvevex.repository.sources.NetworkSource

class GetFavoriteListItemsSap :
    BaseInteractor<FavoriteListEntity, GetFavoriteListItemsSap.GetFavoriteListItemsSapRequest>() {

    /**
     * Must be set before run, since the lateinit property throws if read while unset.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<FavoriteListEntity>>, request: GetFavoriteListItemsSapRequest) {
        flow.emit(networkSource.getFavoriteListSap(request.dto))
    }

    class GetFavoriteListItemsSapRequest(val dto: FavoriteDto) : Params
}
