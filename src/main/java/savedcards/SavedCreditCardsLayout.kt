package savedcards

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
 * ([staffDiscountLayoutState]) over the list of cards, a row each. A state's info button calls
 * [onBackButtonClicked].
 */
@Composable
fun SavedCreditCardsLayout(
    retryAction: SavedCreditCardsClickAction,
    modifier: Modifier,
    statusLayoutState: StateLayoutHolder,
    onBackButtonClicked: () -> Unit,
    savedCreditCardsStatus: SavedCreditCardsStatusViewState,
    staffDiscountLayoutState: StateLayoutHolder,
    cardsState: CraftgateCardsViewState,
    onCardClick: (SavedCardItem) -> Unit,
    onCardDelete: (String) -> Unit,
) {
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
                StateLayout(Modifier.fillMaxSize(), staffDiscountLayoutState, content = {
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(cardsState.craftgateSavedCards.cards) { card ->
                            SavedCardView(Modifier, ProductDetailViewState(card), onCardClick) { onCardDelete(it.cardToken) }
                        }
                    }
                }, onRetry = onBackButtonClicked)
            }
        }, onRetry = onBackButtonClicked)
    }
}
