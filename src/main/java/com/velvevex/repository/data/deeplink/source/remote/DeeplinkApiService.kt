/*
 * Declares the suspending Retrofit call that posts a DeeplinkRequest body and returns the wrapped
 * DeeplinkResponse.
 */
package com.velvevex.repository.data.deeplink.source.remote

import com.velvevex.repository.data.deeplink.source.remote.model.DeeplinkRequest
import com.velvevex.repository.data.deeplink.source.remote.model.DeeplinkResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeeplinkApiService {
    /**
     * Returning Response means HTTP error codes arrive as a value to check rather than as an
     * exception.
     */
    @POST("v2/customurl")
    suspend fun fetchDeeplinkByWebUrl(@Body deeplinkRequest: DeeplinkRequest): Response<BaseApiResponse<DeeplinkResponse>>
}
