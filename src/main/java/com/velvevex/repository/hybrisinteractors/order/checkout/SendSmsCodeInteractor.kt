/*
 * Asks the network source to send an SMS code and emits the single result it returns to the
 * collector, with no success check or retry.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.hybrisdto.SendSmsCodeDto
import com.velvevex.repository.model.hybrisentities.SmsCodeEntity
import com.velvevex.repository.sources.NetworkSource

class SendSmsCodeInteractor : BaseInteractor<SmsCodeEntity, SendSmsCodeInteractor.SendSmsCodeRequest>() {
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<SmsCodeEntity>>, params: SendSmsCodeRequest) {
        val response = networkSource.sendSmsCode(params.dto)

        flow.emit(response)
    }

    /**
     * Wraps the DTO so it can be passed as the interactor's Params type.
     */
    class SendSmsCodeRequest(val dto: SendSmsCodeDto) : Params
}
