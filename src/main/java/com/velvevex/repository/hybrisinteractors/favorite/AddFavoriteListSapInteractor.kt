/*
 * Adds a favorite list by passing the request's DTO to the network source and emitting the
 * ApiResult it returns, unchanged, into the collector.
 */
package com.velvevex.repository.hybrisinteractors.favorite

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.hybrisdto.AddFavoriteListSapDto
import com.velvevex.repository.sources.NetworkSource

class AddFavoriteListSapInteractor :
    BaseInteractor<BaseResponseMessage, AddFavoriteListSapInteractor.AddFavoriteListSapRequest>() {

    /**
     * Has to be set before run; Kotlin throws UninitializedPropertyAccessException if it is read
     * while unset.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        flow: FlowCollector<ApiResult<BaseResponseMessage>>,
        request: AddFavoriteListSapRequest
    ) {
        val result =
            networkSource.addFavoriteListSap(request.dto)
        // One emission per run, and none if the network call throws.
        flow.emit(result)
    }

    class AddFavoriteListSapRequest(val dto: AddFavoriteListSapDto) : Params
}
