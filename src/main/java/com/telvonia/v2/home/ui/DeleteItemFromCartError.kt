/*
 * Fires the view model's cart-counter event and reads neither the collector nor the throwable,
 * which may be null.
 */
package com.telvonia.v2.home.ui

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteItemFromCartError(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable?) {
        model._cartCounterSE.call()
    }
}
