/*
 * Fills a lazy list with the saved MasterPass cards from the view state and gives each card row
 * the select and delete callbacks. An empty list produces a single empty-state item instead, and
 * the modifier is used only for that item.
 */
package app.savedcards.masterpass

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import uimodifier.ComposeModifier

internal class MasterPassCardsListContent(
    private val viewState: MasterPassCardsViewState,
    private val modifier: ComposeModifier,
    private val onCardSelected: (MasterPassCard) -> Unit,
    private val onCardDeleted: (MasterPassCard) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        val masterPassCards = viewState.masterPassCards
        // This empty-state item is added before the items call. An empty list then adds no rows,
        // so the empty view is the only entry.
        if(masterPassCards.isEmpty()){
            scope.item {
                MasterPassCardsEmpty(
                    modifier = modifier
                )
            }
        }

        // No key is given, so Compose identifies the rows by their position in the list.
        scope.items(masterPassCards) { masterPassCard ->
            MasterPassCardItem(
                card = masterPassCard,
                onCardSelected = onCardSelected,
                onCardDeleted = onCardDeleted
            )
        }
    }
}
