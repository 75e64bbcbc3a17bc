/*
 * Updates an existing account address. It sends the same AddAdressDto type used for adding to the
 * network source's update call and emits the result unchanged. There is no success check, so
 * failure results also reach the collector.
 */
package com.velvevex.repository.interactors.account.address

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.AddAdressDto
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class UpdateAddressInteractor : BaseInteractor<AccountAddressEntity, UpdateAddressInteractor.UpdateAddressParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    class UpdateAddressParams(val addAdressDto: AddAdressDto) : Params

    override suspend fun run(flow: FlowCollector<ApiResult<AccountAddressEntity>>, params: UpdateAddressParams) {
        flow.emit(networkSource.updateAddress(params.addAdressDto))
    }

}
