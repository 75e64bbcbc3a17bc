/*
 * Sets the MasterPass status to the EmbroideryStatus given at construction and emits nothing to
 * the collector, so one class serves any starting status.
 */
package com.telvonia.v2.savedcards.ui.list

import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.EmbroideryStatus

// Sets the given MasterPass status when the flow starts
private class SavedCreditCardsViewModelHandleMasterPassLoading1(
    private val viewModel: SavedCreditCardsViewModel,
    private val loading: EmbroideryStatus
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>
    ) {
        viewModel.setMasterPassStatus(loading)
    }
}
