/*
 * Declares the suspending Retrofit call that posts a LorveRiaRequest to
 * bottom/v2/userAllAddressForMarket and returns the wrapped LorveRiaResponse.
 */
package com.velvevex.repository.data.deliverypreferenceselection.source.remote

import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaRequest
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LorveRiaApiService {
    /**
     * As with the deep-link call, callers read success and body from the Response themselves.
     */
    @POST("bottom/v2/userAllAddressForMarket")
    suspend fun fetchUserAllAddressForMarket(@Body lorveRiaRequest: LorveRiaRequest): Response<BaseApiResponse<LorveRiaResponse>>
}
