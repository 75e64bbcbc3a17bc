package com.velvevex.repository.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import resource.Resource
import app.checkout.state.Success

abstract class LocalFirstOfflineRepositoryResource
{
    abstract suspend fun fetch(): Resource<*>

    abstract suspend fun onError(throwable: Any?): Boolean

    /**
     * Emits the fetched result once, handing successful data to [onError] before emitting; errors are swallowed
     */
    open fun asFlow(): Flow<Resource<*>> = flow {
        // Every result is emitted whatever its type; only Success passes through onError first,
        // and its Boolean result is ignored.
        fetch().let {
            if (it is Success) onError(it.data)
            emit(it)
        }
    }.catch { }
}
