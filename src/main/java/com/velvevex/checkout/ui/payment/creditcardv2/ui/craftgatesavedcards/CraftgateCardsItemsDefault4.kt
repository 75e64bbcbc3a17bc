/*
 * Renders one row of a lazy list of saved cards. It takes the SavedCardItem at the given index and
 * wraps it in a rounded, bordered, themed surface with a click handler remembered per item. The
 * card content comes from CardContentLambda. Selection sets both the border and the fill color,
 * and the Compose change bits let the row skip work when its scope and index are unchanged.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.craftgatesavedcards

import checkout.savedcards.SavedCardItem

import craftgate.CardClickAction
import app.payment4.CraftgateCardItemViewState

import ui.font.ThemeKeyColors

import borders.cardBorder

import surfaces.themedSurface

import app.compose.lambdas2.CardContentLambda

import androidx.compose.foundation.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(InternalComposeApi::class)
class CraftgateCardsItemsDefault4(
    private val items: List<*>,
    private val itemKey: (SavedCardItem) -> Unit,
    private val itemContent: (SavedCardItem) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * flags carries the caller's change bits. Bits 1 to 3 describe itemScope and bits 4 to 6
     * describe index; when a slot is zero, the state is worked out here.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var dirty = flags
        // The scope slot is empty, so ask the composer: 4 means changed, 2 means unchanged.
        if ((flags and 0xe) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or flags
        }
        // The index slot is empty: 32 means changed, 16 means unchanged.
        if ((flags and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skip when neither the item scope nor the index changed
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws if the list holds anything other than SavedCardItem at this index.
            val item = items[index] as SavedCardItem

            composer.startReplaceGroup(1347230094)
            val card = CraftgateCardItemViewState(item)

            val modifier = r_2.m(r_2.a)
            composer.startReplaceGroup(1983125038)
            // The click action is rebuilt only when itemKey or the item instance changes.
            // Otherwise the stored instance is reused across recompositions, so the handler's
            // identity stays stable.
            val key = composer.changed(itemKey) or composer.changedInstance(item)
            var clickAction = composer.rememberedValue()
            if (key || clickAction === Composer.Empty) {
                clickAction = CardClickAction(itemKey, item, 0)
                composer.updateRememberedValue(clickAction)
            }
            composer.endReplaceGroup()

            // The cast assumes CardClickAction is a no-argument function; it fails at runtime
            // otherwise.
            val cardModifier = e_2.g(modifier, null, clickAction as () -> Unit, 7)
            val elevation = 1.5.dp
            val isSelected = item.isSelected
            val borderColor: Color
            // Each branch opens its own replace group with a distinct key, and the group is closed
            // after the if. This keeps the composer's group structure balanced whichever branch
            // runs.
            if (isSelected) {
                composer.startReplaceGroup(-2071023017)
                borderColor = composer.consume(ThemeKeyColors.LocalColorScheme).primary()
            } else {
                composer.startReplaceGroup(-2071022026)
                borderColor = composer.consume(ThemeKeyColors.LocalColorScheme).outline()
            }
            composer.endReplaceGroup()
            val border = cardBorder(borderColor, elevation)

            val themedCardColors: Color
            // A selected card gets a primary fill at 10% alpha; an unselected card uses the
            // surface color.
            if (isSelected) {
                composer.startReplaceGroup(-726067585)
                themedCardColors = composer.consume(ThemeKeyColors.LocalColorScheme).primary().copy(alpha = 0.1f)
            } else {
                composer.startReplaceGroup(-726066403)
                themedCardColors = composer.consume(ThemeKeyColors.LocalColorScheme).surface.value
            }
            composer.endReplaceGroup()

            themedSurface(
                cardModifier,
                RoundedCornerShape(12),
                themedCardColors,
                border,
                0,
                composableLambda(composer, 1804873453, true, CardContentLambda(card, 7, itemContent, item)),
                composer,
                1769472,
                8
            )
            // This closes the group opened before the item was built, and must match it.
            composer.endReplaceGroup()
        }
    }
}
