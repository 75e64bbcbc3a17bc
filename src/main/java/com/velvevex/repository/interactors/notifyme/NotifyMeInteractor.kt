/*
 * Sends a notify-me request, built from the DTO inside NotifyMeParams, to the network source and
 * relays the outcome to the collector.
 */
package com.velvevex.repository.interactors.notifyme

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import app.notifyme.NotifyMeParams
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

class NotifyMeInteractor : BaseInteractor<Any?, Request>() {
    internal lateinit var networkSource: NetworkSource

    /**
     * The cast throws ClassCastException if the request is any other Request type.
     */
    override suspend fun run(collector: FlowCollector<ApiResult<Any?>>, request: Request) =
        doRun(collector, request as NotifyMeParams)

    suspend fun doRun(collector: FlowCollector<ApiResult<Any?>>, params: NotifyMeParams) {
        val result = networkSource.notifyMe(params.notifyMeDto)

        // Results other than Success or Failure are not emitted.
        when (result) {
            is Success, is Failure -> collector.emit(result)
        }
    }
}
