/*
 * Used as a no-argument callback, it pops the back stack and then sends an unlink request for the
 * currently selected store. The result goes to resetLinksConfirmed under the MasterPass loading
 * indicator, in the view model's scope.
 */
package com.telvonia.v2.savedcards.ui.list

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.flatMapData
import com.velvevex.repository.data.safeLaunchIn
import com.velvevex.repository.model.dto.StoreIdDto
import ui.navController

// Closes the confirmation dialog, then unlinks the MasterPass account for the selected store.
class ResetLinksConfirmedAction(
    private val fragment: SavedCreditCardsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navController.popBackStack()
        with(fragment.viewModel) {
            appConfig.run {
                // A missing selected store id is not short-circuited: orEmpty lets the unlink
                // request go out anyway.
                storeUseCase.getSelectedStoreId().orEmpty().let { masterPassRepository.unlinkMasterPass(StoreIdDto(it)) }
            }.flatMapData(fragment.viewModel::resetLinksConfirmed).withMasterPassLoading().safeLaunchIn(fragment.viewModel.viewModelScope)
        }
    }
}
