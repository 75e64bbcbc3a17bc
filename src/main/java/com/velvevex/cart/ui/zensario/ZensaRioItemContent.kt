package com.velvevex.cart.ui.zensario

import androidx.compose.runtime.Composable
import model.ModelObserver
import zensario.CategoryViewState
import zensario.SelectedCategoryViewState

@Composable
internal fun ZensaRioItemContent(
    index: Int,
    items: List<CategoryViewState>,
    selection: SelectedCategoryViewState,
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
