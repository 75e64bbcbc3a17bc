/*
 * Flow collector that runs the callback whether the pickup-mode request succeeds or fails. The
 * emitted data does not change what happens.
 */
package com.velvevex.telvonia

import com.velvevex.repository.model.entities.StorePickUpModeEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class StorePickUpModeCollector<T>(
    private val callback: () -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emitted value is cast to ApiResult. Only SuccessResult and ErrorResult call the
        // callback, and any other subtype does nothing. A flow that emits twice calls it twice.
        when (val resultCallback = value as ApiResult<*>) {
            is SuccessResult -> {
                val storePickUpModeEntity =
                    resultCallback.data as StorePickUpModeEntity
                callback()
            }
            is ErrorResult -> {
                callback()
            }
        }
    }
}
