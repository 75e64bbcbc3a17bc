/*
 * Declares the Retrofit endpoints that SearchRepository calls for remote search data. Each is a
 * suspend POST that sends its request object as the body and returns the whole Response wrapping a
 * BaseApiResponse.
 */
package com.telvonia.v2.search.data.source.remote

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.BaseApiResponse
import com.telvonia.v2.search.data.source.remote.model.request.barcodescanner.SearchBarcodeRequest
import com.telvonia.v2.search.data.source.remote.model.request.suggestion.PreviouslyViewedProductsByIdsRequest
import com.telvonia.v2.search.data.source.remote.model.request.suggestion.SearchSuggestionRequest
import com.telvonia.v2.search.data.source.remote.model.response.barcodescanner.SearchBarcodeResponse
import com.telvonia.v2.search.data.source.remote.model.response.suggestion.PopularSuggestionResponse
import com.telvonia.v2.search.data.source.remote.model.response.suggestion.SearchSuggestionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Returning Response rather than the body means an error HTTP status does not throw. The caller
 * sees the status code and the error body and must check them itself.
 */
interface SearchApiService {
    @POST("search/v2/suggestion")
    suspend fun fetchSearchSuggestions(@Body searchSuggestionRequest: SearchSuggestionRequest): Response<BaseApiResponse<SearchSuggestionResponse>>

    @POST("search/v2/barcode")
    suspend fun fetchProductIdFromBarcode(@Body searchBarcodeRequest: SearchBarcodeRequest): Response<BaseApiResponse<SearchBarcodeResponse>>

    /**
     * The body is only the StoreIdDto, and the reply is a list rather than a single object.
     */
    @POST("search/v1/topSearches")
    suspend fun fetchPopularSearches(@Body storeIdDto: StoreIdDto): Response<BaseApiResponse<List<PopularSuggestionResponse>>>

    /**
     * Sits under the v1 path like topSearches, while suggestion and barcode use v2. All paths are
     * relative to the Retrofit base URL.
     */
    @POST("search/v1/previouslyViewedProductsByIds")
    suspend fun fetchPreviouslyViewedProductsByIds(@Body previouslyViewedProductsByIdsRequest: PreviouslyViewedProductsByIdsRequest): Response<BaseApiResponse<List<WidgetProductContentResponse>>>
}
