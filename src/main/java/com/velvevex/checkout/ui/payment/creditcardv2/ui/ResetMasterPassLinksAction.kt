/*
 * Unlinks MasterPass for the selected store after leaving the current navigation destination. The
 * unlink flow reports errors through handleError and is chained into
 * onMasterPassResetLinksConfirmed by flatMapData. The result is wrapped in loading handling and
 * launched in the view model's scope.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.model.dto.StoreIdDto
import navigation.findNavController

class ResetMasterPassLinksAction(
    private val creditCardFragment: CreditCardFragment
) : () -> Unit {

    override fun invoke() {
        findNavController(creditCardFragment).navigateUp()

        val viewModel = creditCardFragment.viewModel

        LocalFirstOfflineRepositoryResource.safeLaunchIn(
            viewModel.wrapWithLoading(
                LocalFirstOfflineRepositoryResource.flatMapData(
                    onMasterPassResetLinksConfirmed(viewModel),
                    viewModel.analytics.masterPassRepository
                        .unlinkMasterPass(
                            StoreIdDto(viewModel.analytics.storeUseCase.selectedStoreId.orEmpty())
                        )
                        .onEachResource(
                            onError = viewModel::handleError
                        )
                )
            ),
            viewModel.viewModelScope
        )
    }
}
