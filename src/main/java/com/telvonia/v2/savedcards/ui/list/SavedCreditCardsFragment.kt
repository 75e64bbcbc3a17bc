package com.telvonia.v2.savedcards.ui.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.navigation.dialog.ActionGlobalMasterPassOtpBottomDialog
import app.ui.extensions.navigateSafely
import androidx.navigation.fragment.findNavController
import com.velvevex.common.v2.compose.dialogs.TextPosition
import com.velvevex.telvonia.R
import dialogs.confirmationDialogDirections
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.savedcards.masterpass.DialogEvent
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import savedcards.view.SavedCreditCardsClickAction
import theme.ContentHost

@AndroidEntryPoint
class SavedCreditCardsFragment : Hilt_SavedCreditCardsFragment() {

    /**
     * viewModels() scopes this instance to the fragment, so it outlives configuration changes and
     * both event collectors share it.
     */
    val viewModel: SavedCreditCardsViewModel by viewModels()

    override val screenName: String? = "Kayıtlı Kartlarım"

    @Composable
    override fun PageContent() {
        // collectAsStateWithLifecycle pauses collection below STARTED, so these states stop
        // driving recomposition while the page is hidden.
        val craftgateStatusViewState by viewModel.craftgateStatus.collectAsStateWithLifecycle()
        val masterPassStatusViewState by viewModel.masterPassStatus.collectAsStateWithLifecycle()
        val craftgateCardsViewState by viewModel.craftgateCards.collectAsStateWithLifecycle()
        val craftgateNewCardViewState by viewModel.newCardForm.collectAsStateWithLifecycle()
        val masterPassCardsViewState by viewModel.masterPassCards.collectAsStateWithLifecycle()
        // The page's arguments in the order its compiled body (SavedCreditCardsPageContent) passes them.
        ContentHost {
            SavedCreditCardsContent(
                Modifier,
                craftgateStatusViewState,
                masterPassStatusViewState,
                craftgateCardsViewState,
                craftgateNewCardViewState,
                viewModel::selectedCraftgateSelectedCard,
                ::onDeleteCraftgateCardClicked,
                masterPassCardsViewState,
                viewModel::linkMasterPassCards,
                viewModel::selectedMasterPassCard,
                ::onDeleteMasterPassCardClicked,
                SavedCreditCardsClickAction(this, 3),
                viewModel::handleStateLayoutInfoButtonClick,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // collect never returns, so each flow needs its own launch; putting both in one block
        // would starve the second.
        launchAndRepeatWithViewLifecycle {
            viewModel.savedCardsEventsFlow.collect(SavedCreditCardsEventHandler(this@SavedCreditCardsFragment))
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.masterPassEventsFlow.collect { resourceEvent -> handleEvent(resourceEvent) }
        }
    }

    /** The view model's Masterpass events (all dialog events) go the same way as the page's. */
    suspend fun handleEvent(event: Any) = SavedCreditCardsEventHandler(this).emit(event as DialogEvent)

    /** Asks, in the delete confirmation, before the Masterpass card named [cardName] is deleted. */
    fun showDeleteCardDialog(descriptionRes: Int, cardName: String) {
        navigateSafely(findNavController(), confirmationDialogDirections(this, @JvmSerializableLambda { state ->
            state.cancelable = false
            state.title = getString(R.string.saved_cards_dialog_title)
            state.contentTextPosition = TextPosition.CENTER
            state.message = getString(descriptionRes)
            state.positiveAction = { viewModel.deleteMasterPassCard(cardName) }
        }))
    }

    /**
     * Opens the wallet's one-time code sheet for the session's phone; once it reports the code
     * accepted, the linked account's cards load.
     */
    fun showMasterPassOtpBottomDialog(masterPassVerificationTypeOrdinal: Int) {
        setFragmentResultListener("MasterPassOtpBottomDialogSuccess") { _, _ -> viewModel.fetchMasterPassCardsOtp() }
        val msisdn = viewModel.masterPassCardsRepository.repository.masterPassClient.session?.msisdn.orEmpty()
        navigateSafely(findNavController(), ActionGlobalMasterPassOtpBottomDialog(masterPassVerificationTypeOrdinal, msisdn))
    }

    /** Asks before the Craftgate card with [cardToken] is deleted. */
    fun onDeleteCraftgateCardClicked(cardToken: String) = confirmDelete { viewModel.deleteCraftgateCreditCard(cardToken) }

    /** Asks, in the same dialog, before the Masterpass card named [cardName] is deleted. */
    fun onDeleteMasterPassCardClicked(cardName: String) = confirmDelete { viewModel.deleteMasterPassCard(cardName) }

    private fun confirmDelete(delete: () -> Unit) {
        // LambdaDispatcher's kind 16 (app/ui/functions, not in the build) in the form it is meant:
        // the dialog can't be cancelled; its confirm deletes the card.
        navigateSafely(findNavController(), confirmationDialogDirections(this, @JvmSerializableLambda { state ->
            state.cancelable = false
            state.title = getString(R.string.saved_cards_dialog_title)
            state.contentTextPosition = TextPosition.CENTER
            state.message = getString(R.string.saved_cards_dialog_message)
            state.subtitle = getString(R.string.saved_cards_dialog_subtitle)
            state.positiveAction = delete
        }))
    }
}
