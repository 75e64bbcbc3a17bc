/*
 * Renders the saved-cards screen by turning three status view states into content states for one
 * shared layout. Each status view state keys its own LaunchedEffect. Whenever a new state instance
 * arrives, its status is mapped with toState, using that view state's own failure or empty
 * mappers, and pushed into the matching remembered content state. The layout then receives these
 * content states along with the card view states and the click callbacks as passed in. The context
 * from LocalContext is what the mappers use to build their failure and empty states.
 */
package com.telvonia.v2.savedcards.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.velvevex.common.v2.composestatelayout.rememberContentState
import com.velvevex.common.v2.composestatelayout.toState
import app.checkout.viewstate.CraftgateCardsStatusViewState
import app.checkout.viewstate.CraftgateCardsViewState
import app.savedcards.masterpass.MasterPassCardsStatusViewState
import app.savedcards.masterpass.MasterPassCardsViewState
import checkout.savedcards.SavedCardItem
import savedcards.view.SavedCreditCardsClickAction
import savedcards.SavedCreditCardsLayout
import savedcards.view.SavedCreditCardsStatusViewState
import theme.ContentHost

@Composable
fun SavedCreditCardsContent(
    modifier: Modifier = Modifier,
    statusPageViewState: SavedCreditCardsStatusViewState,
    masterPassCardsStatusViewState: MasterPassCardsStatusViewState,
    craftgateCardsStatusViewState: CraftgateCardsStatusViewState,
    craftgateCardsViewState: CraftgateCardsViewState,
    onCardClick: (SavedCardItem) -> Unit,
    onCardDelete: (String) -> Unit,
    masterPassCardsViewState: MasterPassCardsViewState,
    onAddCardClick: () -> Unit,
    onMasterPassCardClick: (String) -> Unit,
    onMasterPassCardDelete: (String) -> Unit,
    retryAction: SavedCreditCardsClickAction,
    onBackClick: () -> Unit
) {
    // The three content states are remembered, so they persist across recompositions and change
    // only through the update calls below.
    val statusLayoutContentState = rememberContentState()
    val masterPassLayoutContentState = rememberContentState()
    val craftgateLayoutContentState = rememberContentState()
    val context = LocalContext.current

    // The page-level status maps only failures explicitly; other outcomes take toState's defaults.
    LaunchedEffect(statusPageViewState) {
        statusLayoutContentState.update(
            statusPageViewState.status.toState(failure = { statusPageViewState.mapToFailureViewState(context, it) })
        )
    }
    // MasterPass is the only status whose success data is converted, through toContentState.
    LaunchedEffect(masterPassCardsStatusViewState) {
        masterPassLayoutContentState.update(
            masterPassCardsStatusViewState.status.toState(
                success = { it.toContentState() },
                failure = { masterPassCardsStatusViewState.mapToFailureViewState(context, it) }
            )
        )
    }
    // Craftgate is the only status with its own empty view state; this content state reaches the
    // layout as staffDiscountLayoutState.
    LaunchedEffect(craftgateCardsStatusViewState) {
        craftgateLayoutContentState.update(
            craftgateCardsStatusViewState.status.toState(
                failure = { craftgateCardsStatusViewState.mapToFailureViewState(context, it) },
                empty = { craftgateCardsStatusViewState.mapToEmptyViewState(context) }
            )
        )
    }

    // Parameters are passed by name, and some are renamed: onAddCardClick becomes
    // onAddNewCardClicked, and craftgateCardsViewState becomes cardsState.
    ContentHost {
        SavedCreditCardsLayout(
            retryAction = retryAction,
            modifier = modifier,
            statusLayoutState = statusLayoutContentState,
            onBackButtonClicked = onBackClick,
            savedCreditCardsStatus = statusPageViewState,
            masterPassLayoutState = masterPassLayoutContentState,
            masterPassCardsUiState = masterPassCardsViewState,
            onAddNewCardClicked = onAddCardClick,
            onMasterPassCardClick = onMasterPassCardClick,
            onMasterPassCardDelete = onMasterPassCardDelete,
            staffDiscountLayoutState = craftgateLayoutContentState,
            cardsState = craftgateCardsViewState,
            onCardClick = onCardClick,
            onCardDelete = onCardDelete
        )
    }
}
