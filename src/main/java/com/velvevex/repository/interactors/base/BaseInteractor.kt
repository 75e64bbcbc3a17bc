package com.velvevex.repository.interactors.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.checkout.state.Request
import app.checkout.state.Result

abstract class BaseInteractor {
    /**
     * flowOn moves run onto Dispatchers.IO; the collector keeps its own context.
     */
    operator fun invoke(params: Request): Flow<Result> = flow {
        run(this, params)
    }.flowOn(Dispatchers.IO)

    abstract suspend fun run(flowCollector: FlowCollector<Result>, params: Request)
}
