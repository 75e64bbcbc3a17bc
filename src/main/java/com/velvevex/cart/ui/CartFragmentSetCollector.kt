package com.velvevex.cart.ui

import orders.ResultCollector

// Collects the view model's result flow into the fragment.
suspend fun CartFragment.setCollector() {
    // collect suspends until the flow completes or the calling coroutine is cancelled, so nothing
    // placed after it in the same coroutine runs while collecting.
    getViewModel().resultFlow.collect(ResultCollector(this, 9))
}
