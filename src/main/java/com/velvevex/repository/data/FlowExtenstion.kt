package com.velvevex.repository.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import app.checkout.state.Result
import app.checkout.state.Success
import result.SuccessResult

/**
 * Replaces each [Success] with the flow returned by [block] for its data, dropping the previous one
 */
fun Flow<Result>.flatMapData(block: suspend (Any?) -> Flow<Result>): Flow<Result> =
    transformLatest {
        // Non-Success items pass through unchanged. A newer item cancels the inner flow of an
        // earlier Success. The trailing catch ends the whole flow silently on any error, including
        // one thrown by block.
        if (it is Success) emitAll(block(it.data)) else emit(it)
    }.catch { }

/**
 * Maps the data of each [Success] with [transform]
 */
fun Flow<Result>.mapData(transform: (Any?) -> Result): Flow<Result> =
    map { if (it is Success) transform(it.data) else it }

/**
 * Calls [onError] for each [Failure]
 */
fun Flow<Result>.onEachFailure(onError: suspend (Failure) -> Unit): Flow<Result> =
    onEach { if (it is Failure) onError(it) }

/**
 * Calls [onStatus] for each item before passing it on
 */
fun Flow<Result>.onEachStatus(onStatus: suspend (Result) -> Unit): Flow<Result> =
    transform {
        // onStatus sees every item, including Loading and Failure, before downstream does; if it
        // throws, the item is never emitted and the flow fails.
        onStatus(it)
        emit(it)
    }

/**
 * Call [block] for each [Success] data
 */
fun Flow<Result>.onEachSuccess(block: suspend (Any?) -> Unit): Flow<Result> =
    onEach { if (it is Success) block(it.data) }

/**
 * Call [onEachSuccess] for each [Success]
 */
fun Flow<Result>.onEachSuccessMessage(onEachSuccess: suspend (Success) -> Unit): Flow<Result> =
    onEach { if (it is Success) onEachSuccess(it) }

/**
 * Emits [LoadingState] first when [showLoading] is set and runs upstream on the IO dispatcher
 */
fun Flow<Result>.remote(showLoading: Boolean): Flow<Result> =
    onStart { if (showLoading) emit(LoadingState()) }.flowOn(Dispatchers.IO)

/**
 * Optionally maps [Success] data with [transform], swallows errors and emits [LoadingState] first when [showLoading] is set
 */
fun Flow<Result>.remote2(
    showLoading: Boolean = true,
    transform: ((Any?) -> Result)? = null
): Flow<Result> =
    map { if (it is Success && transform != null) transform(it.data) else it }
        .catch { }
        .onStart { if (showLoading) emit(LoadingState()) }

/**
 * The results of a remote [operation]; a stateless one shows no [LoadingState] first
 */
fun remoteFlow(operation: Flow<Result>, isStateLess: Boolean): Flow<Result> =
    operation.remote(showLoading = !isStateLess)

/**
 * Maps the data of each [Success] with [mapper], keeping its message
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Flow<Result>.retryOn(mapper: suspend (T) -> R): Flow<Result> =
    map { if (it is Success) SuccessResult(mapper(it.data as T), it.message) else it }

/**
 * Collects the flow in [scope], ignoring errors
 */
fun <T> Flow<T>.safeLaunchIn(scope: CoroutineScope): Job = scope.launch {
    // collect() with no action only drives the flow for its side effects. An upstream error ends
    // collection here instead of reaching the scope.
    this@safeLaunchIn.catch { }.collect()
}
