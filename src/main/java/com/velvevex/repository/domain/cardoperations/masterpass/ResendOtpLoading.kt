/*
 * Emits one fresh LoadingState into the given collector, suspending until the collector takes it.
 */
package com.velvevex.repository.domain.cardoperations.masterpass

import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.LoadingState
import app.checkout.state.Result

internal class ResendOtpLoading {
    suspend operator fun invoke(collector: FlowCollector<Result>) {
        collector.emit(LoadingState())
    }
}
