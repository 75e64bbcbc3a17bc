package com.velvevex.repository.interactors.entrance

import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Failure
import app.checkout.state.Request
import app.checkout.state.Result
import app.checkout.state.Success

class EntranceInteractor : BaseInteractor() {
    internal lateinit var networkSource: NetworkSource

    /**
     * The request is ignored; the entrance content takes no parameters.
     */
    override suspend fun run(collector: FlowCollector<Result>, request: Request) = doRun(collector)

    suspend fun doRun(collector: FlowCollector<Result>) {
        val result = networkSource.getEntranceContent()
        // Results other than Success or Failure are not emitted.
        when (result) {
            is Success, is Failure -> collector.emit(result)
        }
    }
}
