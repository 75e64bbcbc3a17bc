/*
 * Loads the agreement text for a store cart: run hands the StoreCartIdDto from
 * GetAgreementTextParams to the network source and emits its single ApiResult of AgreementEntity
 * unchanged.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.StoreCartIdDto
import com.velvevex.repository.model.hybrisentities.AgreementEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetAgreementTextInteractor :
    BaseInteractor<AgreementEntity, GetAgreementTextInteractor.GetAgreementTextParams>() {

    /**
     * Must be injected before run executes; as a lateinit property it throws if read while unset.
     */
    @Inject
    lateinit var networkSource: NetworkSource

    override suspend fun run(
        collector: FlowCollector<ApiResult<AgreementEntity>>,
        params: GetAgreementTextParams
    ) {
        collector.emit(networkSource.getAgreementText(params.request))
    }

    class GetAgreementTextParams(val request: StoreCartIdDto) : Params
}
