package com.velvevex.repository.domain.store

import kotlinx.coroutines.flow.FlowCollector

// Runs when the flow starts
fun savePickupPointStart(useCase: SaveMarketUseCase, collector: FlowCollector<Any>) {
    // Stays true until the completion or error handler sets it false.
    useCase.saveUpdateActionOnNext.value = true
}
