/*
 * Declares the Retrofit GET call that loads market info for one district, sending the code as the
 * districtCode query parameter.
 */
package com.velvevex.repository.data.store.source.remote

import com.velvevex.repository.data.store.source.remote.model.response.MarketInfoResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreApiService {

    @GET("common/v1/marketInfo")
    suspend fun fetchMarketInfo(
        @Query("districtCode") districtCode:String
    ): Response<BaseApiResponse<MarketInfoResponse>>

}
