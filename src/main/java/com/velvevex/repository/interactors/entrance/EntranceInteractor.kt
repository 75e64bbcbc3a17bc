/*
 * Loads entrance content from the network source and emits the result. The request argument is
 * never read.
 */
package com.velvevex.repository.interactors.entrance

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

class EntranceInteractor : BaseInteractor<Any?, Request>() {
    internal lateinit var networkSource: NetworkSource

    override suspend fun run(collector: FlowCollector<ApiResult<Any?>>, request: Request) = doRun(collector)

    suspend fun doRun(collector: FlowCollector<ApiResult<Any?>>) {
        val result = networkSource.getEntranceContent()
        // Success and Failure pass through unchanged; any other result variant is dropped without
        // an emission.
        when (result) {
            is Success, is Failure -> collector.emit(result)
        }
    }
}
