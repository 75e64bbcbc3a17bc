package com.velvevex.repository.interactors.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import result.ApiResult

/**
 * A legacy use case: [run] emits the [ApiResult]s of one request with [P] as its parameters.
 */
abstract class BaseInteractor<T, P> {
    /**
     * flowOn moves run onto Dispatchers.IO; the collector keeps its own context.
     */
    operator fun invoke(params: P): Flow<ApiResult<T>> = flow {
        run(this, params)
    }.flowOn(Dispatchers.IO)

    abstract suspend fun run(flowCollector: FlowCollector<ApiResult<T>>, params: P)
}
