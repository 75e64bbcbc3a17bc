package com.velvevex.repository.data.orders.repository

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.orders.source.remote.OrdersApiService
import com.velvevex.repository.data.orders.source.remote.model.request.OrdersRequest
import com.velvevex.repository.data.orders.source.remote.model.response.OrdersResponse
import com.velvevex.repository.model.entities.BaseApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ServiceHolder
import retrofit2.Response

class OrdersRepository(
    private val remoteSource: ServiceHolder,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns a cold flow, so each collection sends a new request. A failed cast or a network
     * error is thrown into the flow.
     */
    fun fetchOrders(request: OrdersRequest): Flow<Response<BaseApiResponse<OrdersResponse>>> {
        val orders = flow {
            // The holder keeps the API service untyped, so it is cast before use.
            val result = (remoteSource.service as OrdersApiService).fetchOrders(request)
            emit(result)
        }
        // flowOn moves the request and the cast onto ioDispatcher, while collectors keep their own
        // context.
        return LocalFirstOfflineRepositoryResource
            .remoteFlow(orders)
            .flowOn(ioDispatcher)
    }
}
