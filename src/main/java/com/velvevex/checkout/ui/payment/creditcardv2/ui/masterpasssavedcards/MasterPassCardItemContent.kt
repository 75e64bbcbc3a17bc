/*
 * Composes one saved-card row by hand against the Compose runtime. It folds the scope and index
 * change state into the changed mask and skips the row when nothing moved. Otherwise it picks
 * border and background colours from the card's isSelected flag and remembers a click action. It
 * then hands these with a content lambda to AppHelpers.themedSurface. Groups must open and close
 * in matching pairs, so each colour branch opens its own keyed group and one shared
 * endReplaceableGroup closes whichever branch ran.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui.masterpasssavedcards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import borders.cardBorder
import app.dialog.ContentLambda
import app.util2.ComposableLambdaHelper
import app.common3.AppHelpers
import payment.masterpass.MasterPassCardItem
import app.checkout.ui2.CheckoutMasterPassItemViewState
import theme.LocalAppColors

/**
 * Content of one row in the saved MasterPass cards list: a bordered card that is
 * highlighted when selected and reports a click through [onSelect].
 */
internal class MasterPassCardItemContent(
    private val cards: List<MasterPassCardItem>,
    private val onSelect: (MasterPassCardItem) -> Unit,
    private val onDelete: (MasterPassCardItem) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var stableOuter = changed
        // When the caller left the scope bits (0x0E) unset, record 4 if the scope changed and 2 if
        // it did not.
        if ((changed and 0x0E) == 0) {
            stableOuter = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The same check for the index bits (0x70): 32 means the index changed and 16 means it is
        // the same.
        if ((changed and 0x70) == 0) {
            stableOuter = stableOuter or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing changed for this row: skip recomposition.
        if ((stableOuter and 0x2DB) == 146 && composer.skipping) {
            // Skipping needs the masked value to equal 146 (2 + 16 + 128): scope and index both
            // unchanged, plus bit 128 from the incoming flags.
            composer.skipToGroupEnd()
            return
        }
        // Throws if index is outside cards.
        val card = cards[index]
        // The skip path returns before this group opens, so only a composed row reaches the
        // matching endReplaceableGroup at the end.
        composer.startReplaceableGroup(1279049310)

        val viewState = CheckoutMasterPassItemViewState(card)
        val shape = RoundedCornerShape(10)
        val borderWidth = 1.5f
        val isSelected = card.isSelected
        val borderColor = if (isSelected) {
            composer.startReplaceableGroup(747457261)
            composer.consume(LocalAppColors).primary
        } else {
            composer.startReplaceableGroup(747458252)
            composer.consume(LocalAppColors).border
        }
        // Closes whichever of the two branch groups was opened above.
        composer.endReplaceableGroup()
        val border = cardBorder(borderColor, borderWidth)
        val backgroundColor = if (isSelected) {
            composer.startReplaceableGroup(753161237)
            // A selected card gets the primary colour at 10% alpha as its background, so it is
            // tinted rather than filled.
            composer.consume(LocalAppColors).primary.copy(alpha = 0.1f)
        } else {
            composer.startReplaceableGroup(753162419)
            composer.consume(LocalAppColors).cardBackground
        }
        composer.endReplaceableGroup()
        val elevation = 0f

        // Remembered click handler, recreated when the listener or the card changes.
        composer.startReplaceableGroup(2119479720)
        // The lambda is rebuilt when onSelect changes or card is a different instance, so a click
        // never reports a stale card.
        val invalid = composer.changed(onSelect) or composer.changedInstance(card)
        var onClick = composer.rememberedValue()
        // Composer.Empty marks the first composition, when nothing is remembered yet.
        if (invalid || onClick === Composer.Empty) {
            onClick = { onSelect(card) }
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = onClick as () -> Unit
        composer.endReplaceableGroup()

        AppHelpers.themedSurface(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = clickAction),
            shape,
            backgroundColor,
            border,
            elevation,
            ComposableLambdaHelper.rememberComposableLambda(
                composer,
                188353268,
                ContentLambda(onDelete, 8, card, viewState)
            ),
            composer,
            1769472,
            8
        )
        // Closes the group opened before the colours were chosen.
        composer.endReplaceableGroup()
    }
}
