/*
 * Fetches reward points for the DTO in the request and forwards the network source's ApiResult to
 * the collector as the only emission of each run.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.hybrisdto.RewardPointDto
import com.velvevex.repository.model.hybrisentities.RewardPointsEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetRewardPointsInteractor : BaseInteractor<RewardPointsEntity?, GetRewardPointsInteractor.RewardPointsRequest>() {

    /**
     * Field injection fills this. Calling run first throws because the lateinit field is still
     * unset.
     */
    @Inject
    internal lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<RewardPointsEntity?>>, param: RewardPointsRequest) {
        flow.emit(networkSource.getRewardPoints(param.rewardPointDto))
    }

    class RewardPointsRequest(
        val rewardPointDto: RewardPointDto
    ) : Params
}
