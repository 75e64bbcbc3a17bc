/*
 * Fetches saved cards by passing the caller-built RetrieveCardDto to the network source unchanged.
 * It emits the result, an AllCardsEntity on success, as the flow's one value, with no mapping,
 * caching or error handling here.
 */
package com.velvevex.repository.interactors.account.savedcards

import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.RetrieveCardDto
import com.velvevex.repository.model.entities.account.savedcards.AllCardsEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class RetrieveCardInteractor : BaseInteractor<AllCardsEntity, RetrieveCardInteractor.Params>() {

    override suspend fun run(flow: FlowCollector<ApiResult<AllCardsEntity>>, params: Params) {
        flow.emit(networkSource.retrieveCard(params.retrieveCardDto))
    }

    data class Params(val retrieveCardDto: RetrieveCardDto) : common.Params

    @Inject
    lateinit var networkSource: NetworkSource
}
