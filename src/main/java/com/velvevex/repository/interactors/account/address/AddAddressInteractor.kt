/*
 * Adds an account address by passing the DTO to the network source and emitting its ApiResult
 * unchanged, whether it succeeds or fails. Nothing is cached or updated locally. networkSource
 * must be injected before run is called.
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

class AddAddressInteractor : BaseInteractor<AccountAddressEntity, AddAddressInteractor.AddAddressParams>() {

    @Inject
    lateinit var networkSource: NetworkSource

    class AddAddressParams(val addAdressDto: AddAdressDto) : Params

    override suspend fun run(flow: FlowCollector<ApiResult<AccountAddressEntity>>, params: AddAddressParams) {
        flow.emit(networkSource.addAddress(params.addAdressDto))
    }

}
