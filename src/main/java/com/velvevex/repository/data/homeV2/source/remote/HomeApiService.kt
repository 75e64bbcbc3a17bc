/*
 * Retrofit endpoints for the home page: its widget list by page, the user's express orders for a
 * store, and the content of a single widget. Each returns Response, so an HTTP error arrives as a
 * value rather than an exception.
 */
package com.velvevex.repository.data.homeV2.source.remote

import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetsRequest
import com.velvevex.repository.data.homeV2.source.remote.model.response.HomeResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetContentResponse
import com.velvevex.repository.data.order.OrdersResponse
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeApiService {
    @POST("v6/pages")
    suspend fun fetchWidgets(@Body widgetsRequest: WidgetsRequest): Response<BaseApiResponse<HomeResponse>>

    @POST("v1/expressOrders")
    suspend fun fetchUserExpressOrders(@Body storeIdDto: StoreIdDto): Response<BaseApiResponse<OrdersResponse>>

    /**
     * Same path and request type as fetchBannersWidget; only the method name differs, so the
     * WidgetRequest fields decide what comes back.
     */
    @POST("v2/widget")
    suspend fun fetchProductsWidget(@Body widgetRequest: WidgetRequest): Response<BaseApiResponse<WidgetContentResponse>>

    @POST("v2/widget")
    suspend fun fetchBannersWidget(@Body widgetRequest: WidgetRequest): Response<BaseApiResponse<WidgetContentResponse>>
}
