/*
 * Adds one lazy-list item per saved card and picks the item composable by paymentType. Every item
 * gets the same selection and deletion callbacks, passed through unchanged, so their effects
 * belong to the caller.
 */
package app.payment4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.velvevex.checkout.ui.payment.creditcardv2.ui.craftgatesavedcards.CheckoutCraftgateCardItem
import com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpasssavedcards.CheckoutMasterPassCardItem

// paymentType 0 lists Craftgate cards, any other value lists MasterPass cards
fun LazyListScope.brandedCardsTabContent(
    cards: List<Any>,
    onCardSelected: (Any) -> Unit,
    onCardDeleted:(Any) -> Unit,
    paymentType:  Int
) {
    // Every value other than 0, negatives included, takes the else branch.
    when (paymentType) {
        0 -> {
            // No key is given, so items are identified by position only.
            items(cards) { card ->
                CheckoutCraftgateCardItem(card, onCardSelected, onCardDeleted)
            }
        }
        else -> {
            items(cards) { card ->
                CheckoutMasterPassCardItem(card, onCardSelected, onCardDeleted)
            }
        }
    }
}
