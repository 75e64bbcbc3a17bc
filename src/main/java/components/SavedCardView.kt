/*
 * Draws one saved card's row from the card carried by the view state and hands both taps back to
 * the caller, so picking and deleting are decided outside this view.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import checkout.savedcards.SavedCardItem
import com.velvevex.telvonia.R
import viewstate.ProductDetailViewState

/** A saved card's row: its bank and number; a tap picks the card, the delete button hands it to [onDelete]. */
@Composable
fun SavedCardView(
    modifier: Modifier,
    viewState: ProductDetailViewState,
    onClick: (SavedCardItem) -> Unit,
    onDelete: (SavedCardItem) -> Unit,
) {
    val card = viewState.card
    // Clickable comes before padding, so the whole row, including its 16 dp inset, takes the tap
    // and shows the press.
    Row(modifier.fillMaxWidth().clickable { onClick(card) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the text column take whatever width the delete button leaves, which pushes
        // the button to the row's end.
        Column(Modifier.weight(1f)) {
            Text(card.bankName)
            Text(card.cardNumber)
        }
        IconButton(onClick = { onDelete(card) }) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.saved_cards_delete_title))
        }
    }
}
