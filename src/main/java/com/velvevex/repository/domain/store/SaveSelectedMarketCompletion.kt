/*
 * Clears the shared saveUpdateActionOnNext flag and fires the address-update trigger; cause is not
 * read.
 */
package com.velvevex.repository.domain.store

import kotlinx.coroutines.flow.FlowCollector

// Runs when the flow finishes
fun saveSelectedMarketCompletion(useCase: SaveMarketUseCase, collector: FlowCollector<Any>, cause: Throwable?) {
    useCase.saveUpdateActionOnNext.value = false
    useCase.updateAddressHolder.trigger()
}
