/*
 * Takes a list of MasterPass cards, marks the Craftgate side as ContentStatus with MASTER_PASS as
 * the preferred type, sets the MasterPass status from the list, and then publishes the cards.
 */
package com.telvonia.v2.savedcards.ui.list

import com.velvevex.repository.domain.cardoperations.PreferredSavedCardsType
import kotlinx.coroutines.flow.update
import app.savedcards.masterpass.MasterPassCardsViewState
import payment.masterpass.MasterPassCardItem
import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus

// Publishes the loaded MasterPass cards and sets the matching statuses
private class SavedCreditCardsViewModelFetchMasterPassCardsFlow1(private val viewModel: SavedCreditCardsViewModel) :
    (List<MasterPassCardItem>) -> Unit {
    override fun invoke(value: List<MasterPassCardItem>) {
        viewModel.updateCraftgateState(ContentStatus, PreferredSavedCardsType.MASTER_PASS
        );
        // An empty list gives EmptyStatus; otherwise the status is ContentStatus.
        if (value.isEmpty()) viewModel.setMasterPassStatus(EmptyStatus)
        else viewModel.setMasterPassStatus(ContentStatus)
        // The new state replaces the old one outright and always marks the cards as linkable.
        viewModel.masterPassCardsFlow.update {
            MasterPassCardsViewState(
                value,
                isLinkableMasterPass = true
            )
        };
    }
}
