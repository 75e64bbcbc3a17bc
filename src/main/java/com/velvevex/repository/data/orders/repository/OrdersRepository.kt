/*
 * Wraps the orders POST call in a cold flow, passes it through asResource to get a Flow of Result,
 * and moves that work onto the injected dispatcher.
 */
package com.velvevex.repository.data.orders.repository

import app.checkout.state.Result
import com.velvevex.repository.data.asResource
import com.velvevex.repository.data.orders.source.remote.OrdersApiService
import com.velvevex.repository.data.orders.source.remote.model.request.OrdersRequest
import com.velvevex.repository.data.orders.source.remote.model.response.OrdersResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import apiservice.ApiServiceHolder
import retrofit2.Response

class OrdersRepository(
    private val remoteSource: ApiServiceHolder,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun fetchOrders(request: OrdersRequest): Flow<Result> {
        val orders = flow {
            // The request is made only when the returned flow is collected, and once for each
            // collection.
            emit(remoteSource.getApiService<OrdersApiService>().fetchOrders(request))
        }
        // flowOn affects only the operators above it, so the call and asResource run on
        // ioDispatcher while the collector keeps its own context.
        return orders
            .asResource()
            .flowOn(ioDispatcher)
    }
}
