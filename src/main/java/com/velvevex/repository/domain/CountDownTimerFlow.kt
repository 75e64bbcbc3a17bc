/*
 * Emits a countdown from 180 down to 0, waiting delayMillis after each value, including the last.
 */
package com.velvevex.repository.domain

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.emitCountDown(delayMillis: Long) {
    for (second in (0..180).reversed()) {
        emit(second)
        delay(delayMillis)
    }
}
