/*
 * Sends one of three address requests to the network, chosen by the kind fixed at construction,
 * and emits the network result to the collector unchanged.
 */
package com.velvevex.repository.interactors.account.address

import address.AddAddressRequest
import address.DeleteAddressRequest
import address.EditAddressRequest
import app.checkout.state.Request
import result.ApiResult
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector

class AddressInteractor(val kind: Int) : BaseInteractor<Any, Request>() {

    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<Any>>, params: Request
    ) {
        // kind 0 adds, kind 1 deletes and any other value updates. params must be the matching
        // request type, or the cast throws ClassCastException. For example, kind 2 with an
        // AddAddressRequest fails before any call is made.
        when (kind) {
            0 -> addAddress(collector, params as AddAddressRequest)
            1 -> {
                deleteAddress(collector, params as DeleteAddressRequest)
            }
            else -> {
                updateAddress(collector, params as EditAddressRequest)
            }
        }
    }

    private suspend fun addAddress(collector: FlowCollector<ApiResult<Any>>, request: AddAddressRequest){
        val result = networkSource.addAddress(request.addAdressDto)
        collector.emit(result)
    }

    private suspend fun deleteAddress(collector: FlowCollector<ApiResult<Any>>, request: DeleteAddressRequest){
        val result = networkSource.deleteAddress(request.deleteAddressDto)
        collector.emit(result)
    }

    private suspend fun updateAddress(collector: FlowCollector<ApiResult<Any>>, request: EditAddressRequest){
        // The update sends the request's addAdressDto field, as the add path does.
        collector.emit(networkSource.updateAddress(request.addAdressDto))
    }
}
