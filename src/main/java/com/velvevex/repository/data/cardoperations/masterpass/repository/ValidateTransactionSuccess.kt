/*
 * Waits 1500 ms, sends the validation result as a Success, then closes the producer so its flow
 * completes.
 */
package com.velvevex.repository.data.cardoperations.masterpass.repository

import com.masterpass.results.ValidateTransactionResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import app.checkout.state.Result
import app.checkout.state.Success

internal suspend fun ValidateTransactionSuccess(
    streamer: ProducerScope<Result>,
    result: ValidateTransactionResult
) {
    // The delay is cancellable, so cancellation during the pause skips the send.
    delay(1500)
    streamer.trySend(Success(result, null))
    streamer.close()
}
