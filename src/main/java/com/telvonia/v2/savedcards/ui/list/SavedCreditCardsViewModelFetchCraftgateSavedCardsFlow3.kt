/*
 * Given any FlowCollector, sets the Craftgate status to InitialStatus without emitting anything
 * into the collector, so the reset happens only as a side effect.
 */
package com.telvonia.v2.savedcards.ui.list

import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.InitialStatus

// Resets the Craftgate status when the flow starts
private class SavedCreditCardsViewModelFetchCraftgateSavedCardsFlow3(private val viewModel: SavedCreditCardsViewModel) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>
    ) { viewModel.setCraftgateStatus(InitialStatus); }
}
