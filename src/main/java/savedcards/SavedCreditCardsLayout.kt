/*
 * Draws the saved cards page in Compose from state and callbacks that the caller supplies and
 * owns. Nested state layouts are shown: the page's layout always, and inside it only the one for
 * the chosen card type. The layout keeps no state of its own, so each recomposition redraws from
 * the values passed in. Every state layout passes onBackButtonClicked as its onRetry, and the
 * bar's back icon invokes retryAction.
 */
package savedcards

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.savedcards.masterpass.MasterPassCardsViewState
import app.checkout.viewstate.CraftgateCardsViewState
import checkout.savedcards.SavedCardItem
import com.velvevex.common.v2.composestatelayout.StateLayout
import com.velvevex.common.v2.composestatelayout.StateLayoutHolder
import com.velvevex.repository.domain.cardoperations.PreferredSavedCardsType
import com.velvevex.telvonia.R
import components.SavedCardView
import savedcards.view.SavedCreditCardsClickAction
import savedcards.view.SavedCreditCardsStatusViewState
import viewstate.ProductDetailViewState

/**
 * The saved cards page: a bar with its title and back ([retryAction] closes the page), and under
 * it the page's state ([statusLayoutState]); once the Craftgate cards are chosen, their own state
 * ([staffDiscountLayoutState]) over the list of cards, a row each; once Masterpass is chosen, its
 * state ([masterPassLayoutState]) over the linked account's cards (a tap picks one, its delete
 * button hands its name on), or for an account not linked yet the button that links it. A state's
 * info button calls [onBackButtonClicked].
 */
@Composable
fun SavedCreditCardsLayout(
    retryAction: SavedCreditCardsClickAction,
    modifier: Modifier,
    statusLayoutState: StateLayoutHolder,
    onBackButtonClicked: () -> Unit,
    savedCreditCardsStatus: SavedCreditCardsStatusViewState,
    masterPassLayoutState: StateLayoutHolder,
    masterPassCardsUiState: MasterPassCardsViewState,
    onAddNewCardClicked: () -> Unit,
    onMasterPassCardClick: (String) -> Unit,
    onMasterPassCardDelete: (String) -> Unit,
    staffDiscountLayoutState: StateLayoutHolder,
    cardsState: CraftgateCardsViewState,
    onCardClick: (SavedCardItem) -> Unit,
    onCardDelete: (String) -> Unit,
) {
    // The Scaffold's content padding goes to the outer state layout, so the cards start below the
    // top bar rather than under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.saved_cards_title)) },
                navigationIcon = { IconButton(onClick = { retryAction() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } },
            )
        },
    ) { padding ->
        StateLayout(Modifier.padding(padding).fillMaxSize(), statusLayoutState, content = {
            if (savedCreditCardsStatus.preferredSavedCardsType == PreferredSavedCardsType.CRAFTGATE) {
                // The two checks are separate ifs, but one type cannot equal both values, so at
                // most one inner layout shows. A type that is neither leaves the outer layout with
                // no content.
                StateLayout(Modifier.fillMaxSize(), staffDiscountLayoutState, content = {
                    LazyColumn(Modifier.fillMaxSize()) {
                        // Rows are keyed by position. The delete lambda forwards the item's
                        // cardToken to onCardDelete, while a tap goes to onCardClick through
                        // SavedCardView.
                        items(cardsState.craftgateSavedCards.cards) { card ->
                            SavedCardView(Modifier, ProductDetailViewState(card), onCardClick) { onCardDelete(it.cardToken) }
                        }
                    }
                }, onRetry = onBackButtonClicked)
            }
            if (savedCreditCardsStatus.preferredSavedCardsType == PreferredSavedCardsType.MASTER_PASS) {
                // The Masterpass layout's retry, like the Craftgate one, is the same
                // onBackButtonClicked callback.
                StateLayout(Modifier.fillMaxSize(), masterPassLayoutState, content = {
                    if (!masterPassCardsUiState.isLinkableMasterPass) {
                        // The button shows only when isLinkableMasterPass is false, and it calls
                        // onAddNewCardClicked; when the flag is true the card list shows instead.
                        Button(onClick = onAddNewCardClicked, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.link)) }
                    } else LazyColumn(Modifier.fillMaxSize()) {
                        // Tapping a row hands the card's uniqueId to onMasterPassCardClick, with a
                        // null id passed as an empty string.
                        items(masterPassCardsUiState.masterPassCards) { card ->
                            Row(Modifier.fillMaxSize().clickable { onMasterPassCardClick(card.uniqueId.orEmpty()) }.padding(16.dp)) {
                                // Weight 1 gives the text column the width that is left, so the
                                // delete button keeps its own size at the row's end.
                                Column(Modifier.weight(1f)) {
                                    Text(card.name.orEmpty())
                                    Text(card.maskedPan.orEmpty())
                                }
                                // Delete hands the card's name, with null as an empty string, not
                                // the uniqueId that a row tap uses.
                                IconButton(onClick = { onMasterPassCardDelete(card.name.orEmpty()) }) {
                                    Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.saved_cards_delete_title))
                                }
                            }
                        }
                    }
                }, onRetry = onBackButtonClicked)
            }
        }, onRetry = onBackButtonClicked)
    }
}
