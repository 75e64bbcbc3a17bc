package com.velvevex.cart.ui.zensario

import androidx.compose.foundation.lazy.LazyListState
import state.BooleanLiveData
import zensario.ProductCardViewState

private suspend fun scrollToStart(listState: LazyListState) {
    listState.scrollToItem(0)
}

private suspend fun trackVisibleProducts(
    listState: LazyListState,
    items: BooleanLiveData<List<ProductCardViewState>>,
    onVisibleItems: BooleanLiveData<(List<ProductCardViewState>) -> Unit>
) {
    // Only reports once scrolling has stopped, so positions passed during a fling are not
    // reported. An empty layout reports nothing.
    if (!listState.isScrollInProgress) {
        val visibleIndices = listState.layoutInfo.visibleItemsInfo.map { it.index }
        if (visibleIndices.isNotEmpty()) {
            // Visible indices are positions in items, so [3, 4] selects the fourth and fifth
            // products.
            val visibleProducts = items.value.filterIndexed { index, _ ->
                index in visibleIndices
            }
            onVisibleItems.value(visibleProducts)
        }
    }
}
