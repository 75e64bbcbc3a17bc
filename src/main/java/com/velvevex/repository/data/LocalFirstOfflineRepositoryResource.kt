package com.velvevex.repository.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.checkout.state.Result
import app.checkout.state.Success
import app.checkout.state.Failure
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.LoadingState
import com.velvevex.repository.model.entities.BaseApiResponse
import retrofit2.Response

abstract class LocalFirstOfflineRepositoryResource
{
    abstract suspend fun fetch(): Result

    abstract suspend fun onError(throwable: Any?)

    /**
     * Emits the fetched result once, handing successful data to [onError] before emitting; errors are swallowed
     */
    open fun asFlow(): Flow<Result> = flow {
        // Every result is emitted whatever its type; only Success passes through onError first.
        fetch().let {
            if (it is Success) onError(it.data)
            emit(it)
        }
    }.catch { }

    companion object {
        /**
         * Maps a repository's [Result] flow for the screens: a success's data goes through
         * [mapper] into a SuccessResult, a failure becomes an ErrorResult with its reason.
         */
        @JvmStatic
        fun mapFlow(flow: Flow<*>, mapper: (Any?) -> Any?): Flow<Any?> = flow.map {
            when (it) {
                is Success -> SuccessResult(mapper(it.data), it.message)
                is Failure -> ErrorResult(it.errorData)
                else -> it
            }
        }

        /** A repository's local read as a [Result] flow: each value read is a [Success], after [LoadingState] when [saveCall]. */
        @JvmStatic
        fun remoteFlow(local: Flow<Any?>, saveCall: Boolean): Flow<Result> = flow {
            if (saveCall) emit(LoadingState())
            local.collect { emit(Success(it)) }
        }

        /** A repository's server call as a [Result] flow (see asResource), by the name the pickup repository calls. */
        @JvmStatic
        fun remoteFlow(remoteResponse: Flow<Response<out BaseApiResponse<*>>>): Flow<Result> = remoteResponse.asResource()

        /** A repository's server call as a [Result] flow (see asResource). */
        @JvmStatic
        fun remoteFlowWithRetry(remote: Flow<Response<out BaseApiResponse<*>>>): Flow<Result> = remote.asResource()

        /** [remoteFlowWithRetry] for a call the user started ([saveCall] shows loading first); [shouldFetch] tells whether an answer's data asks for another call. */
        @JvmStatic
        fun remoteFlowWithCheck(
            remote: Flow<Response<out BaseApiResponse<*>>>,
            saveCall: Boolean,
            shouldFetch: (Any?) -> Boolean
        ): Flow<Result> = flow {
            do {
                var again = false
                remote.asResource(saveCall).collect {
                    emit(it)
                    if (it is Success && shouldFetch(it.data)) again = true
                }
            } while (again)
        }
    }
}
