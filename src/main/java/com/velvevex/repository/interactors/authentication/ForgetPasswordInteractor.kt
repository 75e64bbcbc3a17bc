/*
 * Requests a password reset for the given details and forwards the network result to the collector
 * only when it is a success or an error result.
 */
package com.velvevex.repository.interactors.authentication

import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.ForgetDto
import com.velvevex.repository.model.entities.login.ForgetPasswordEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.InternalCoroutinesApi

class ForgetPasswordInteractor :
    BaseInteractor<ForgetPasswordEntity, ForgetPasswordInteractor.Params>() {

    lateinit var networkSource: NetworkSource

    @InternalCoroutinesApi
    override suspend fun run(
        collectorAnyThread: FlowCollector<ApiResult<ForgetPasswordEntity>>,
        request: Params
    ) {
        networkSource
            .forgetPassword(request.forgetDto)
            .also {
                // Any other ApiResult subtype from forgetPassword is dropped, so run returns
                // without emitting anything for it.
                if (it is SuccessResult || it is ErrorResult)
                    collectorAnyThread.emit(it)
            }
    }

    data class Params(val forgetDto: ForgetDto): common.Params
}
