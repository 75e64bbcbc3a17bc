/*
 * Looks up point-of-sale information for a store by sending the PosForStoreDto from Params through
 * the network source and emitting the PosEntity result unchanged. No selected store id is read
 * from shared state, so the DTO is sent exactly as the caller built it.
 */
package com.velvevex.repository.interactors.common

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.PosForStoreDto
import com.velvevex.repository.model.entities.common.entrance_market.PosEntity
import com.velvevex.repository.sources.NetworkSource
import common.Params as InteractorParams
import result.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class GetPosStoreInteractor @Inject constructor() :
    BaseInteractor<PosEntity, GetPosStoreInteractor.Params>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<PosEntity>>,
        param: Params,
    ) {
        val result =
            networkSource.getPosInfoForStore(param.posForStoreDto)
        // The result is emitted without checking whether it succeeded.
        return collector.emit(result)
    }


    data class Params(
        val posForStoreDto: PosForStoreDto
    ) : InteractorParams
}
