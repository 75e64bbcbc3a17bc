/*
 * Transforms each flow value with a suspending function, simply by delegating to Flow.map.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun <T, R> Flow<T>.mapViewState(transform: suspend (T) -> R): Flow<R> = map { transform(it) }
