/*
 * Fires the view model's update-cart event and does not use the flow collector it is given.
 */
package com.telvonia.v2.home.ui

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteItemFromCartCompletion(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model._updateCartSE.call()
    }
}
