/*
 * Sets the MasterPass status to ContentStatus whether the Throwable is null or not, so a flow that
 * ends with an error still ends on ContentStatus.
 */
package com.telvonia.v2.savedcards.ui.list

import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.ContentStatus

// Shows the MasterPass content once the flow completes
private class SavedCreditCardsViewModelHandleMasterPassLoading2(private val viewModel: SavedCreditCardsViewModel) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>,
        th: Throwable?
    ) {
        viewModel.setMasterPassStatus(ContentStatus);
    }
}
