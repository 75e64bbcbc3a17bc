/*
 * Fetches version-control data from the network source, using the DTO carried by a
 * VersionControlParams request, and passes the result on to the collector.
 */
package com.velvevex.repository.interactors.common

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import params.VersionControlParams
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import app.checkout.state.Success

class GetVersionInteractor : BaseInteractor<Any?, Request>() {
    internal lateinit var networkSource: NetworkSource

    override suspend fun run(collector: FlowCollector<ApiResult<Any?>>, request: Request) =
        doRun(collector, request as VersionControlParams)

    suspend fun doRun(collector: FlowCollector<ApiResult<Any?>>, params: VersionControlParams) {
        val result = networkSource.fetchVersionControl(params.versionControlDto)
        // Only Success and Failure results are emitted; for any other ApiResult variant, the
        // collector receives no value.
        when (result) {
            is Success, is Failure -> collector.emit(result)
        }
    }
}
