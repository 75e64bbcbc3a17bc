/*
 * Deletes an account address by forwarding the DTO to the network source and emitting whatever
 * ApiResult comes back. The result type is Any, so callers get no typed payload from a delete.
 */
package com.velvevex.repository.interactors.account.address

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.DeleteAddressDto
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class DeleteAddressInteractor : BaseInteractor<Any, DeleteAddressInteractor.DeleteAddressParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    class DeleteAddressParams(val dto: DeleteAddressDto) : Params

    override suspend fun run(flow: FlowCollector<ApiResult<Any>>, params: DeleteAddressParams) {
        flow.emit(networkSource.deleteAddress(params.dto))
    }
}
