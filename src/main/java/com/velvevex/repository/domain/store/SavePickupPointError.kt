/*
 * Clears the shared saveUpdateActionOnNext flag only; no address-update trigger, and cause is not
 * read.
 */
package com.velvevex.repository.domain.store

import kotlinx.coroutines.flow.FlowCollector

// Runs on an error
fun savePickupPointError(useCase: SaveMarketUseCase, collector: FlowCollector<Any>, cause: Throwable?) {
    useCase.saveUpdateActionOnNext.value = false
}
