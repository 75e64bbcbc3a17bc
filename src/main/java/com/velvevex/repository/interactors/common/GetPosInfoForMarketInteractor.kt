/*
 * Looks up point-of-sale information for a market. The PosForMarketRequest, imported here under
 * the PosForMarketDto alias, is taken from Params and sent through the network source. The
 * resulting PosEntity result is emitted unchanged as the single value of run, with no store lookup
 * and no check of success or failure.
 */
package com.velvevex.repository.interactors.common

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.PosForMarketRequest as PosForMarketDto
import com.velvevex.repository.model.entities.common.entrance_market.PosEntity
import com.velvevex.repository.sources.NetworkSource
import common.Params as InteractorParams
import result.ApiResult as Result
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class GetPosInfoForMarketInteractor @Inject constructor() :
    BaseInteractor<PosEntity, GetPosInfoForMarketInteractor.Params>() {

    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<Result<PosEntity>>,
        param: Params,
    ) {
        val result =
            networkSource.getPosInfoForMarket(param.posForMarketDto)
        return collector.emit(result)
    }


    /**
     * Being a data class, two Params holding equal requests compare equal.
     */
    data class Params(
        val posForMarketDto: PosForMarketDto
    ) : InteractorParams
}
