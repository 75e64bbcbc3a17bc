/*
 * Used as a no-argument callback, it pops the back stack first and only then builds the delete
 * request from the fragment's view model. Failures go to handleMasterPassFailure, and data goes on
 * to deleteMasterPassCardResult under the MasterPass loading indicator.
 */
package com.telvonia.v2.savedcards.ui.list

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.data.onEachFailure
import com.velvevex.repository.data.safeLaunchIn
import ui.navController

// Closes the confirmation dialog, then deletes the named MasterPass card.
class DeleteMasterPassCardAction(
    private val fragment: SavedCreditCardsFragment,
    private val cardName: String
) : () -> Unit {
    override fun invoke() {
        fragment.navController.popBackStack()
        with(fragment.viewModel) {
            savedCardsMapper.run { repository.deleteCard(cardName) }
                .onEachFailure(::handleMasterPassFailure)
                .flatMapData(fragment.viewModel::deleteMasterPassCardResult).withMasterPassLoading().safeLaunchIn(fragment.viewModel.viewModelScope)
        }
    }
}
