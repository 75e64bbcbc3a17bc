/*
 * Declares the Retrofit endpoints behind the product detail data. Every method suspends and
 * returns the raw Response, so callers see the HTTP status and error body as well as the
 * BaseApiResponse envelope around the typed payload. The POST endpoints send their request object
 * as the body.
 */
package com.telvonia.v2.pdp.data.source.remote

import com.velvevex.repository.model.entities.BaseApiResponse
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDeliveryReturnConditionsRequest
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDetailRequest
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductInstallmentOptionsRequest
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.telvonia.v2.pdp.data.source.remote.model.response.ProductResponse
import com.telvonia.v2.pdp.data.source.remote.model.response.deliveryReturnConditions.DeliveryReturnConditionsResponse
import com.telvonia.v2.pdp.data.source.remote.model.response.pickupfromstore.PickupInfoFromStoreResponse
import com.telvonia.v2.pdp.data.source.remote.model.response.productinstallmentoptions.ProductInstallmentOptionResponse
import com.telvonia.v2.pdp.data.source.remote.model.response.review.ProductReviewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProductApiService {

    @POST("/pdp/v4/productInfo")
    suspend fun fetchProductDetail(@Body productDetailRequest: ProductDetailRequest): Response<BaseApiResponse<ProductResponse>>

    @POST("/pdp/v1/getReviews")
    suspend fun fetchProductReviews(
        @Body productReviewsRequest: ProductReviewsRequest,
    ): Response<BaseApiResponse<ProductReviewResponse>>

    /**
     * This is the only GET here, and it sends no body or query parameters.
     */
    @GET("/pdp/v1/pickupInfoFromStore")
    suspend fun fetchPickupInfoFromStore(): Response<BaseApiResponse<PickupInfoFromStoreResponse>>

    /**
     * The payload is a list, so an empty list can be a successful result rather than an error.
     */
    @POST("/pdp/v2/installmentOptions")
    suspend fun fetchProductInstallmentOptions(@Body productInstallmentOptionsRequest: ProductInstallmentOptionsRequest): Response<BaseApiResponse<List<ProductInstallmentOptionResponse>>>

    @POST("/pdp/v1/deliveryOrReturnConditions")
    suspend fun fetchDeliveryReturnConditions(@Body productDeliveryReturnConditionsRequest: ProductDeliveryReturnConditionsRequest): Response<BaseApiResponse<DeliveryReturnConditionsResponse>>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root like the other endpoints. It reuses ProductDetailRequest as its body.
     */
    @POST("pdp/v1/notifyOutOfStock")
    suspend fun notifyWhenProductInStock(@Body productDetailRequest: ProductDetailRequest): Response<BaseApiResponse<BaseResponseMessage>>

}
