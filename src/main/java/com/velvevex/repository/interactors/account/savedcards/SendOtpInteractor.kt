/*
 * Sends a one-time-password request through the network source and passes the returned result to
 * the flow collector unchanged, whether it is a success or not.
 */
package com.velvevex.repository.interactors.account.savedcards

import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.SendOtpDto
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.InternalCoroutinesApi

class SendOtpInteractor :
    BaseInteractor<Any, SendOtpInteractor.Params>() {

    /**
     * Must be assigned before run is called; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkSource: NetworkSource

    @InternalCoroutinesApi
    override suspend fun run(
        collectorAnyThread: FlowCollector<ApiResult<Any>>,
        request: Params
    ) {
        collectorAnyThread.emit(networkSource.sendOtp(request.sendOtpDto))
    }

    data class Params(val sendOtpDto: SendOtpDto): common.Params
}
