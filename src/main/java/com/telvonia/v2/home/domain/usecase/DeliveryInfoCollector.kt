package com.telvonia.v2.home.domain.usecase

import app.homedelivery.HomeJalnoFenInfo
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Result2
import app.checkout.state.Success

/**
 * Forwards successful results to [flowCollector]. In mode 0 the data is re-wrapped as
 * [HomeJalnoFenInfo]; otherwise the result is passed on unchanged.
 */
class DeliveryInfoCollector(
    private val flowCollector: FlowCollector<Result2>,
    private val mode: Int,
) : FlowCollector<Result2> {
    override suspend fun emit(value: Result2) {
        collectResult(value)
    }

    suspend fun collectResult(result: Result2) {
        // Anything other than Success is dropped without emitting.
        if (result !is Success<*>) return
        if (mode == 0) {
            // Data of any other type throws ClassCastException here, and the second field of the
            // re-wrapped result is always null.
            flowCollector.emit(Success(result.data as HomeJalnoFenInfo, null))
        } else {
            flowCollector.emit(result)
        }
    }
}
