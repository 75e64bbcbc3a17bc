/*
 * Serves as a flow catch action: any error triggers removal of the pickup data with the stored
 * flag, and nothing is rethrown or emitted.
 */
package com.velvevex.repository.domain.store

import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes the pickup data when the flow fails.
 */
internal class RemovePickupDataCatchHandler(private val useCase: FetchStorePickupModeUseCase, private
    val pickUpEnabled: Boolean) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
    useCase.removePickupData(pickUpEnabled)
  }
}
