/*
 * Declares the Retrofit endpoints for the three event kinds. All three POST their JSON body to the
 * path "." relative to the base URL, so only the body contents tell the event kinds apart. Each
 * call suspends and returns the raw Response instead of throwing on an HTTP error status.
 */
package com.velvevex.repository.data.marketing.wawlabs.source

import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsAddToCartDataRequest
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsEventResponse
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsProductDetailDataRequest
import com.velvevex.repository.data.marketing.wawlabs.source.model.WawlabsSearchDataRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface WawlabsApiService {

    @POST(".")
    suspend fun sendWawlabsAddToCartData(
        @Body wawlabsAddToCartDataRequest: WawlabsAddToCartDataRequest,
    ): Response<WawlabsEventResponse>

    @POST(".")
    suspend fun sendWawlabsProductDetailData(
        @Body wawlabsProductDetailDataRequest: WawlabsProductDetailDataRequest,
    ): Response<WawlabsEventResponse>

    @POST(".")
    suspend fun sendWawlabsSearchData(
        @Body wawlabsSearchDataRequest: WawlabsSearchDataRequest,
    ): Response<WawlabsEventResponse>

}
