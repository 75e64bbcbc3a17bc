/*
 * Exposes the two embroidery endpoints as cold flows. Each method wraps one call on
 * EmbroideryApiService in a flow builder and passes that flow through
 * LocalFirstOfflineRepositoryResource.remoteFlowWithRetry. flowOn then moves all of that upstream
 * work onto ioDispatcher.
 */
package com.telvonia.v2.embroidery.data.repository

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.telvonia.v2.embroidery.data.source.remote.EmbroideryApiService
import com.telvonia.v2.embroidery.data.source.remote.model.request.EmbroideryRenderRequest
import com.telvonia.v2.embroidery.data.source.remote.model.request.EmbroideryRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class EmbroideryRepository(
    private val apiService: EmbroideryApiService,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Each collection makes a new POST. The flow builder emits the whole Retrofit Response, so an
     * HTTP error code arrives as a value rather than a thrown exception.
     */
    fun fetchEmbroideryOptions(embroideryRequest: EmbroideryRequest) =
        LocalFirstOfflineRepositoryResource.remoteFlowWithRetry(
            flow {
                emit(
                    apiService.fetchEmbroideryOptions(embroideryRequest)
                )
            }
        ).flowOn(ioDispatcher)

    /**
     * Follows the same shape as fetchEmbroideryOptions, but uses the render request and call.
     */
    fun fetchEmbroideryRender(embroideryRenderRequest: EmbroideryRenderRequest) =
        LocalFirstOfflineRepositoryResource.remoteFlowWithRetry(
            flow {
                emit(
                    apiService.fetchEmbroideryRender(embroideryRenderRequest)
                )
            }
        ).flowOn(ioDispatcher)
}
