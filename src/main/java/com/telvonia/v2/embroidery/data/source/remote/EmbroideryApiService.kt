/*
 * Declares the Retrofit POST calls that EmbroideryRepository wraps. Each call sends its request
 * object as a JSON body and returns the full Response, so non-2xx codes come back as a value.
 */
package com.telvonia.v2.embroidery.data.source.remote

import com.velvevex.repository.model.entities.BaseApiResponse
import com.telvonia.v2.embroidery.data.source.remote.model.request.EmbroideryRenderRequest
import com.telvonia.v2.embroidery.data.source.remote.model.request.EmbroideryRequest
import com.telvonia.v2.embroidery.data.source.remote.model.response.EmbroideryOptionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EmbroideryApiService {

    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root and drops any
     * path on the base URL.
     */
    @POST("/pdp/v1/embroidery")
    suspend fun fetchEmbroideryOptions(
        @Body embroideryRequest: EmbroideryRequest
    ): Response<BaseApiResponse<EmbroideryOptionsResponse>>

    @POST("/pdp/v1/embroideryRender")
    suspend fun fetchEmbroideryRender(
        @Body embroideryRenderRequest: EmbroideryRenderRequest
    ): Response<BaseApiResponse<String>>
}
