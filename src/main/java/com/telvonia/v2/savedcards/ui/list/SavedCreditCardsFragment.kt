package com.telvonia.v2.savedcards.ui.list

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telvonia.androidcore.viewextensions.launchAndRepeatWithViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ui.renderContent

@AndroidEntryPoint
class SavedCreditCardsFragment : Hilt_SavedCreditCardsFragment() {

    /**
     * viewModels() scopes this instance to the fragment, so it outlives configuration changes and
     * both event collectors share it.
     */
    val viewModel: SavedCreditCardsViewModel by viewModels()

    override fun getScreenName(): String = "Kayıtlı Kartlarım"

    @Composable
    override fun PageContent() {
        // collectAsStateWithLifecycle pauses collection below STARTED, so these states stop
        // driving recomposition while the page is hidden.
        val craftgateStatusViewState by viewModel.craftgateStatus.collectAsStateWithLifecycle()
        val masterPassStatusViewState by viewModel.masterPassStatus.collectAsStateWithLifecycle()
        val craftgateCardsViewState by viewModel.craftgateCards.collectAsStateWithLifecycle()
        val craftgateNewCardViewState by viewModel.newCardForm.collectAsStateWithLifecycle()
        val masterPassCardsViewState by viewModel.masterPassCards.collectAsStateWithLifecycle()
        renderContent {
            SavedCreditCardsPageContent(
                craftgateStatusViewState = craftgateStatusViewState,
                craftgateNewCardViewState = craftgateNewCardViewState,
                craftgateCardsViewState = craftgateCardsViewState,
                masterPassCardsViewState = masterPassCardsViewState,
                masterPassStatusViewState = masterPassStatusViewState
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
}
