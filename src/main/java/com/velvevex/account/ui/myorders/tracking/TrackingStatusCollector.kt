/*
 * Passes each cargo tracking result to TrackingViewModel by its type: a success's data and message
 * go to handleSuccess, an ErrorResult's reason to handleFailure, and an ErrorResult2 as a whole to
 * handleError.
 */
package com.velvevex.account.ui.myorders.tracking

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.account.order.cargotracking.CargoTrackingEntity
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import app.checkout.state.ErrorResult
import result.SuccessResult

class TrackingStatusCollector(
    private val model: TrackingViewModel
) : FlowCollector<ApiResult<CargoTrackingEntity>> {
    override suspend fun emit(value: ApiResult<CargoTrackingEntity>) {
        when (value) {
            is SuccessResult -> {
                model.handleSuccess(value.data, value.message)
            }
            is ErrorResult -> {
                model.handleFailure(value.reason)
            }
            is ErrorResult2 -> {
                // handleError reads nothing from this value and posts a default ErrorData instead.
                model.handleError(value)
            }
        }
    }
}
