package com.velvevex.repository.data

import app.checkout.state.Result
import app.checkout.state.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

/**
 * The results of [first], each [Success] replaced by the results of the flow that [next] makes of
 * its data (the barcode lookup's second request); other results pass on unchanged.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(kotlinx.coroutines.FlowPreview::class)
fun <T> matchResult(next: suspend (T) -> Flow<Result>, first: Flow<Result>): Flow<Result> =
    first.flatMapConcat { if (it is Success) next(it.data as T) else flowOf(it) }
