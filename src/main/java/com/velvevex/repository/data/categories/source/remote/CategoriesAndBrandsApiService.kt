/*
 * Declares the Retrofit endpoints that fetch categories and brands for a store. Both POST a
 * StoreIdDto as the JSON body and return the raw Response, so an HTTP error status arrives as a
 * value rather than an exception.
 */
package com.velvevex.repository.data.categories.source.remote

import com.velvevex.repository.data.categories.source.remote.model.BrandsResponse
import com.velvevex.repository.data.categories.source.remote.model.CategoriesResponse
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CategoriesAndBrandsApiService {
    /**
     * The path is relative to the Retrofit base URL; this endpoint sits under a v4 segment.
     */
    @POST("bottom/v4/category")
    suspend fun fetchCategories(@Body storeIdDto: StoreIdDto): Response<BaseApiResponse<CategoriesResponse>>

    /**
     * The brands path uses a v3 segment, unlike the v4 categories endpoint.
     */
    @POST("bottom/v3/brands")
    suspend fun fetchBrands(@Body storeIdDto: StoreIdDto): Response<BaseApiResponse<BrandsResponse>>

}
