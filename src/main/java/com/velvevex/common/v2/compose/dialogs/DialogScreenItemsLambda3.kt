/*
 * Draws one row of a dialog list. For a row index, it reads that item as an (isSelected, name)
 * pair and combines it with the list styling from DialogFragmentArguments. It then passes the
 * result to DialogContent.SelectableItem with click callbacks bound to that index.
 */
package com.velvevex.common.v2.compose.dialogs

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.d_2

import app.dialog.list.DialogListItemViewState

import kotlin.Pair
import kotlin.jvm.internal.Lambda

// Content of each dialog list item, built from an (isSelected, name) pair.
class DialogScreenItemsLambda3(
  @JvmField val items: List<*>,
  @JvmField val dialogArguments: DialogFragmentArguments,
  @JvmField val leftAction: (Int) -> Unit,
  @JvmField val rightAction: (Int) -> Unit
): Lambda<Unit>(4), (b_2, Int, d_2, Int) -> Unit {
  override operator fun invoke(
    lc: b_2,
    index: Int,
    c: d_2,
    cc: Int
  ) {
    // Every item must be a Pair<Boolean, String>. The cast checks only that the item is a Pair, so
    // a wrong element type fails later, when first or second is used.
    val item = items[index].let {
      @Suppress("UNCHECKED_CAST")
      it as Pair<Boolean, String>
    }
    // The callbacks capture index, so leftAction and rightAction learn which row was clicked.
    DialogContent.SelectableItem(
        selectableItem = DialogListItemViewState(
            name = item.second,
            showItemAsHtml = dialogArguments.showItemsAsHtml,
            selectedItemDrawable = dialogArguments.selectedItemDrawable,
            selectedItemTextColor = dialogArguments.selectedTextColor,
            isSelected = item.first,
            showRadioButton = dialogArguments.showRadioButton
        ),
        onLeftActionClick = { leftAction(index) },
        onRightActionClick = { rightAction(index) },
        null,
        c,
        0
    )
  }
}
