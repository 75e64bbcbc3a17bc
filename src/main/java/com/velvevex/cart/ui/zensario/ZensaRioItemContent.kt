/*
 * Draws the category chip at index, selected when index equals selection.selectedIndex; a tap
 * passes index to onItemClick.select. An index outside items throws.
 */
package com.velvevex.cart.ui.zensario

import androidx.compose.runtime.Composable
import model.ModelObserver
import zensario.CategoryViewState
import zensario.ZensaRioSelectedCategoryViewState

@Composable
internal fun ZensaRioItemContent(
    index: Int,
    items: List<CategoryViewState>,
    selection: ZensaRioSelectedCategoryViewState,
    onItemClick: ModelObserver
) {
    // --- Category chip ---
    val title = items[index].categoryName
    SelectableChip(
        text = title,
        selected = index == selection.selectedIndex,
        onClick = { onItemClick.select(index) }
    )
}
