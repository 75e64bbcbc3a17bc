/*
 * Turns each ProductApiService call into a cold Flow that emits the single Retrofit response, maps
 * it with asResource and runs the request on ioDispatcher through flowOn. Nothing is sent until a
 * collector subscribes. Each new collection issues a fresh request, so collecting twice hits the
 * network twice.
 */
package com.telvonia.v2.pdp.data.repository

import com.velvevex.repository.data.asResource
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDeliveryReturnConditionsRequest
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductDetailRequest
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductInstallmentOptionsRequest
import com.telvonia.v2.pdp.data.source.remote.model.request.ProductReviewsRequest
import com.telvonia.v2.pdp.data.source.remote.ProductApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProductRepository(
    private val apiService: ProductApiService,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun fetchProductDetail(request: ProductDetailRequest) = flow {
        emit(apiService.fetchProductDetail(request))
    }.asResource().flowOn(ioDispatcher)

    fun fetchProductReviews(productReviewsRequest: ProductReviewsRequest) =
        flow {
            emit(apiService.fetchProductReviews(productReviewsRequest))
        }.asResource().flowOn(ioDispatcher)

    /**
     * Takes no argument, matching the parameterless GET endpoint it calls.
     */
    fun fetchPickupInfoFromStore() = flow {
        emit(apiService.fetchPickupInfoFromStore())
    }.asResource().flowOn(ioDispatcher)

    fun fetchProductInstallmentOptions(request: ProductInstallmentOptionsRequest) =
        flow {
            emit(apiService.fetchProductInstallmentOptions(request))
        }.asResource().flowOn(ioDispatcher)

    fun fetchDeliveryReturnConditions(request: ProductDeliveryReturnConditionsRequest) =
        flow {
            emit(apiService.fetchDeliveryReturnConditions(request))
        }.asResource().flowOn(ioDispatcher)

    /**
     * Unlike the other methods, this one passes asResource an explicit lambda that returns its
     * input unchanged.
     */
    fun notifyWhenProductInStock(request: ProductDetailRequest) = flow {
        emit(apiService.notifyWhenProductInStock(request))
    }.asResource { it }.flowOn(ioDispatcher)

}
