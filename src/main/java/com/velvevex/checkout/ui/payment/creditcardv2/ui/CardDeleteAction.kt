/*
 * Deletes a saved payment card when invoked. The integer action given at construction chooses
 * between a MasterPass deletion and a Craftgate deletion. Both paths first leave the current
 * navigation destination, then build a resource flow, wrap it with the view model's loading
 * handling and start it in the view model's scope. The fragment supplies both the navigation
 * controller and the view model, so it must still be attached when invoke runs.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import androidx.lifecycle.viewModelScope
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model.CraftgateSavedCardDeleteRequest
import navigation.findNavController

class CardDeleteAction(
    private val action: Int,
    private val creditCardFragment: CreditCardFragment,
    private val creditCardId: String
) : () -> Unit {

    override fun invoke() {
        when (action) {
            // Only 0 takes this path; every other action value, negatives included, falls through
            // to the Craftgate branch.
            0 -> { // DELETE MASTERPASS CARD
                findNavController(creditCardFragment).navigateUp()
                val viewModel = creditCardFragment.viewModel

                // The storage deletion flow has handleMasterPassFailure attached to its failures
                // and is passed second to flatMapData, with deleteMasterPassCardFlow as the first
                // argument.
                LocalFirstOfflineRepositoryResource.safeLaunchIn(
                    viewModel.wrapWithLoading(
                        LocalFirstOfflineRepositoryResource.flatMapData(
                            deleteMasterPassCardFlow(viewModel),
                            LocalFirstOfflineRepositoryResource.onEachFailure(
                                viewModel::handleMasterPassFailure,
                                viewModel.validationProvider.storage.deleteCard(creditCardId)
                            )
                        )
                    ),
                    viewModel.viewModelScope
                )
            }
            else -> { // DELETE CRAFTGATE CARD
                findNavController(creditCardFragment).navigateUp()
                val viewModel = creditCardFragment.viewModel

                viewModel.craftgateCardUseCase
                    .craftgateSavedCardsRepository
                    .deleteCreditCard(
                        CraftgateSavedCardDeleteRequest(creditCardId)
                    )
                    .onEachResource(
                        onError =  viewModel::handleError
                    )
                    .let {
                        // Launching in viewModelScope ties the request to the view model's
                        // lifetime rather than to the fragment's view.
                        LocalFirstOfflineRepositoryResource.safeLaunchIn(
                            viewModel.wrapWithLoading(
                                LocalFirstOfflineRepositoryResource.flatMapData(
                                    onDeleteCraftgateSavedCard(viewModel),
                                    it
                                )
                            ),
                            viewModel.viewModelScope
                        )
                    }
            }
        }
    }
}
