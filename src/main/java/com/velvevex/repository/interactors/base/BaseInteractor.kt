package com.velvevex.repository.interactors.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.ApiResult

/**
 * A legacy use case: [run] emits the [ApiResult]s of one request with [P] as its parameters.
 */
abstract class BaseInteractor<T, P> {
    /**
     * run goes in the collector's context: the interactors set the wrappers' LiveData (the token
     * after a login), which must happen on the main thread; their calls suspend off it.
     */
    operator fun invoke(params: P): Flow<ApiResult<T>> = flow {
        run(this, params)
    }

    /** The same flow as [invoke], by the name the ViewModels call. */
    fun execute(params: P): Flow<ApiResult<T>> = invoke(params)

    abstract suspend fun run(flowCollector: FlowCollector<ApiResult<T>>, params: P)
}
