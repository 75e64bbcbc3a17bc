/*
 * Requests the delivery areas for the current user. run builds a request from the login state and
 * the pick-up flag in Params, sends it through the network source, and emits the network result
 * unchanged into the collector.
 */
package com.velvevex.repository.interactors.account.deliveryarea

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.DeliveryAreaDTO
import com.velvevex.repository.model.entities.account.deliveryarea.DeliveryAreaEntity
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import core.base.domain.model.state.LoadResult
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector

class UserAllAddressForMarketInteractor : BaseInteractor<DeliveryAreaEntity, UserAllAddressForMarketInteractor.Params>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var tokenInfoWrapper: TokenInfoWrapper

    override suspend fun run(flow: FlowCollector<LoadResult<DeliveryAreaEntity>>, params: Params) {
        // The login flag is read from the token wrapper each time run executes, so the request
        // reflects the session state at that moment.
        val request = DeliveryAreaDTO(tokenInfoWrapper.isLogin(), params.isPickUp)
        val response = networkSource.getDeliveryAreas(request)
        flow.emit(response)
    }

    data class Params(
        val isPickUp: Boolean,
    ) : com.velvevex.repository.interactors.account.deliveryarea.Params

}
