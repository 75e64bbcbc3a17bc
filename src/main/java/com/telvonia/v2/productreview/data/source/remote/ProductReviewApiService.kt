/*
 * Declares the two Retrofit suspend endpoints for reviews. One reads the publish criteria, whose
 * data payload may be null, and the other posts a review form as a JSON body and leaves its
 * payload untyped.
 */
package com.telvonia.v2.productreview.data.source.remote

import com.velvevex.repository.model.entities.BaseApiResponse
import com.telvonia.v2.productreview.data.source.remote.model.request.ProductReviewRequest
import com.telvonia.v2.productreview.data.source.remote.model.response.ReviewCriteriaResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProductReviewApiService {

    @GET("/pdp/v1/reviewPublishCriteria")
    suspend fun reviewPublishCriteria(): Response<BaseApiResponse<ReviewCriteriaResponse?>>

    /**
     * The body is serialized through the Moshi adapter generated for `ProductReviewRequest`.
     */
    @POST("/pdp/v1/postReviews")
    suspend fun submitReviewRatingForm(@Body productReviewRequest: ProductReviewRequest): Response<BaseApiResponse<Any>>
}
