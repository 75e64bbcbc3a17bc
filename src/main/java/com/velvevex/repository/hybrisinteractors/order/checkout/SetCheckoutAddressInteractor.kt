/*
 * Stores a checkout address as either the billing or the shipping address, choosing the network
 * call from the request's addressType string, and emits that call's result as delivery page data.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.SetCheckoutAddressDto
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.enums.AddressType
import com.velvevex.repository.sources.NetworkSource

class SetCheckoutAddressInteractor : BaseInteractor<CheckDeliveryPage, SetCheckoutAddressInteractor.SetCheckoutAddressRequest>() {
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<CheckDeliveryPage>>, params: SetCheckoutAddressRequest) {

        // The string must equal an AddressType type value exactly; AddressType.DELIVERY.type goes
        // to the shipping call, and any other string matches neither branch, so run returns
        // without emitting.
        if (params.addressType == AddressType.INVOICE.type) {

            val response = networkSource.setCheckoutBillingAddress(params.dto)

            flow.emit(response)

        } else if (params.addressType == AddressType.DELIVERY.type) {

            val response = networkSource.setCheckoutShippingAddress(params.dto)

            flow.emit(response)
        }
    }

    class SetCheckoutAddressRequest(val dto: SetCheckoutAddressDto, val addressType: String) : Params
}
