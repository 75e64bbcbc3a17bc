/*
 * Declares the Retrofit endpoint that POSTs a listing request body to v4/plp; returning Response
 * keeps the HTTP status visible alongside the wrapped body.
 */
package com.velvevex.repository.data.plp.source.remote

import com.velvevex.repository.data.plp.source.remote.model.request.ListingRequest
import com.velvevex.repository.data.plp.source.remote.model.response.ListingResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ListingApiService {

    @POST("v4/plp")
    suspend fun fetchListingProductWidgets(@Body listingRequest: ListingRequest): Response<BaseApiResponse<ListingResponse>>

}
