/*
 * Sends the installment recalculation request for a credit card to the network source and forwards
 * its single result, success or failure alike, to the flow collector without inspecting it.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.hybrisdto.ReCalculateInstallmentsDto
import com.velvevex.repository.model.hybrisentities.CreditCardInfo
import com.velvevex.repository.sources.NetworkSource

class ReCalculateInstallmentsInteractor : BaseInteractor<CreditCardInfo, ReCalculateInstallmentsInteractor.ReCalculateInstallmentsRequest>() {
    /**
     * Must be assigned before run is called, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<CreditCardInfo>>, params: ReCalculateInstallmentsRequest) {

        val response = networkSource.reCalculateInstallments(params.dto)

        flow.emit(response)
    }

    class ReCalculateInstallmentsRequest(val dto: ReCalculateInstallmentsDto) : Params
}
