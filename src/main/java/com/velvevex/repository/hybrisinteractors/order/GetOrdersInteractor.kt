package com.velvevex.repository.hybrisinteractors.order

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.account.order.ordermain.OrderMainEntity
import com.velvevex.repository.model.hybrisdto.OrderDto
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.sources.NetworkSource

/**
 * Builds an order request from the selected store and the caller's interval, then emits the
 * network response.
 */
class GetOrdersInteractor : BaseInteractor<OrderMainEntity, GetOrdersInteractor.OrdersParams>() {

    /**
     * Both lateinit fields must be assigned before run is called; reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource
    lateinit var storeInfoWrapper: StoreInfoWrapper

    override suspend fun run(
        flow: FlowCollector<ApiResult<OrderMainEntity>>,
        params: OrdersParams
    ) {
        // With no selected store, run returns without emitting, so collectors see no value for
        // that call.
        val storeId = storeInfoWrapper.getSelectedStoreId() ?:return
        val ordersDto =
            OrderDto(
                interval = params.interval ,
                storeId = storeId
            )

        val response = networkSource.getOrders(ordersDto)
        // Every result, success or not, is passed on to the flow.
        flow.emit(response)
    }

    /**
     * interval goes into the request unchanged; no format check is made here.
     */
    class OrdersParams(
       val interval : String
    ) : Params
}
