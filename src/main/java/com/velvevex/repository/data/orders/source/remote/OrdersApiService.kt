/*
 * Declares the Retrofit endpoint that posts an OrdersRequest as the body.
 */
package com.velvevex.repository.data.orders.source.remote

import com.velvevex.repository.data.orders.source.remote.model.request.OrdersRequest
import com.velvevex.repository.data.orders.source.remote.model.response.OrdersResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OrdersApiService {

    /**
     * Returning Response gives callers the status code and error body instead of an exception on
     * non-2xx replies.
     */
    @POST("v2/orders")
    suspend fun fetchOrders(
        @Body request: OrdersRequest,
    ): Response<BaseApiResponse<OrdersResponse>>
}
