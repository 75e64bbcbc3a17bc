/*
 * Draws one saved card row in a lazy list: it casts its four untyped arguments to the item scope,
 * the index, the composer and the change flags, skips work when those flags and the composer
 * allow, and otherwise shows a SavedCardView for the card at that index, passing both handlers on.
 */
package com.telvonia.v2.savedcards.ui.list.craftgate

import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import checkout.savedcards.SavedCardItem
import components.SavedCardView
import viewstate.ProductDetailViewState

class CraftgateCardsItemContent(
    val items: List<*>,
    val clickHandler: (SavedCardItem) -> Unit,
    val actionHandler: (SavedCardItem) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val `$this$items` = scope as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val bitsChanged = (changedArg as Number).toInt()
        // The scope's own change check sets these bits only when changedArg's bits under 0xe are
        // clear.
        val bits = if ((bitsChanged and 0xe) == 0) {
            (if (composer.changed(`$this$items`)) 4 else 2) or bitsChanged
        } else {
            bitsChanged
        }
        val dirty = if ((bitsChanged and 0x70) == 0) bits or (if (composer.changed(index)) 32 else 16) else bits
        // The row is skipped only when the masked flags equal 146 and the composer is already
        // skipping.
        val skip = (dirty and 0x2db) == 146 && composer.skipping
        if (skip) {
            composer.skipToGroupEnd()
        } else {
            (items[index] as SavedCardItem).let { item ->
                composer.startReplaceableGroup(-609690478)

                SavedCardView(
                    r_2.a,
                    ProductDetailViewState(item),
                    clickHandler,
                    actionHandler,
                    composer,
                    70
                )

                composer.endReplaceableGroup()
            }
        }

        return Unit
    }
}
