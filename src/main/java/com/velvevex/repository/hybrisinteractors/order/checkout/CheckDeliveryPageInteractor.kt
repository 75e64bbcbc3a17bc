/*
 * Checks the delivery page for a cart: run forwards the StoreCartIdDto carried by
 * CheckDeliveryPageParams to the network source and emits the one ApiResult that comes back,
 * without inspecting or altering it.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class CheckDeliveryPageInteractor :
    BaseInteractor<CheckDeliveryPage, CheckDeliveryPageInteractor.CheckDeliveryPageParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<CheckDeliveryPage>>,
        params: CheckDeliveryPageParams
    ) {
        // Success and failure both reach the collector only as the returned ApiResult; nothing is
        // caught here.
        collector.emit(networkSource.checkDeliveryPage(params.request))
    }

    class CheckDeliveryPageParams(val request: StoreCartIdDto) : Params

}
