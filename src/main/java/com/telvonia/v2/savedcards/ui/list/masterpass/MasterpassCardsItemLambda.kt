/*
 * Renders the Masterpass card row for one list index. It first folds the item scope and index into
 * a change mask against the incoming `changed` bits, and may return early. Otherwise it takes the
 * card at that index from `cards`, wraps it in a SortViewState and hands it, with both click
 * callbacks, to AccessTokenCache.CardItem.
 */
package com.telvonia.v2.savedcards.ui.list.masterpass

import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2
import cards.AccessTokenCache
import cardstate.SortViewState
import payment.masterpass.MasterPassCardItem

/** Item content of the Masterpass card list: one card row per index. */
class MasterpassCardsItemLambda(
    @JvmField val cards: List<MasterPassCardItem>,
    @JvmField val onCardClick: (MasterPassCardItem) -> Unit,
    @JvmField val onCardAction: (MasterPassCardItem) -> Unit
) : (b_2, Int, d_2, Int) -> Unit {

    override fun invoke(items: b_2, index: Int, composer: d_2, changed: Int) {
        var dirty: Int
        // Bits 14 (values 2, 4, 8) hold the scope's state and bits 112 (16, 32, 64) the index's.
        // Each is filled in only when the caller left it at zero. For example, `changed` = 128
        // with both checks false gives 128 | 2 | 16 = 146.
        if ((changed and 14) == 0) {
            dirty = changed or (if (composer.f(items)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Skips the item when neither the scope nor the index changed
        if ((dirty and 731) == 146 && composer.C()) {
            composer.O()
            return
        }
        // Throws IndexOutOfBoundsException if the index is outside `cards`.
        val masterPassCardItem = cards[index]
        composer.T(1514858828)
        val sortViewState = SortViewState(masterPassCardItem)
        AccessTokenCache.CardItem(r_2.a, sortViewState, onCardClick, onCardAction, composer, 70)
        composer.r(false)
    }
}
