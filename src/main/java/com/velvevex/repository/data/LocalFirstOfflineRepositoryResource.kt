package com.velvevex.repository.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.checkout.state.Result
import app.checkout.state.Success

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
}
