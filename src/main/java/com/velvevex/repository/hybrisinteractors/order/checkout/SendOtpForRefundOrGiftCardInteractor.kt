/*
 * Requests an OTP for a refund or gift card payment through the network source and emits the one
 * returned result to the collector unchanged, whatever its outcome.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.SendOtpForRefundAndGiftCardDto
import com.velvevex.repository.model.entities.checkout.SendOtpEntity
import com.velvevex.repository.sources.NetworkSource

class SendOtpForRefundOrGiftCardInteractor : BaseInteractor<SendOtpEntity, SendOtpForRefundOrGiftCardInteractor.SendOtpRequest>() {
    /**
     * Has to be set before run, since reading an unset lateinit property throws.
     */
    lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<SendOtpEntity>>, params: SendOtpRequest) {
        val response = networkSource.sendOtpForRefundAndGiftCard(params.dto)

        flow.emit(response)
    }

    class SendOtpRequest(val dto: SendOtpForRefundAndGiftCardDto) : Params
}
