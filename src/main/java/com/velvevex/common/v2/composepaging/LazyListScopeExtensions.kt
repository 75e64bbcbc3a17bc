package com.velvevex.common.v2.composepaging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import paging.PagingState

fun <T> LazyListScope.pagingIndexed(
    pagingState: PagingState<T>,
    preconditionToLoadMore: () -> Boolean,
    loadMore: () -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, item: T) -> Unit
) {
    items(
        count = pagingState.items.size,
    ) { index ->
        val item = pagingState.items[index]

        // The next page is requested once the last item before the offset is composed
        val lastElementOnCurrentList = pagingState.items.size - pagingState.offset

        // With 20 items and an offset of 5, only index 14 asks for the next page, and only if
        // preconditionToLoadMore() holds while it is composed.
        val shouldLoadNextPage = index == lastElementOnCurrentList - 1 && preconditionToLoadMore()
        // Keyed on the flag, this relaunches whenever recomposition changes it, so the
        // next page is requested once the flag becomes true.
        LaunchedEffect(shouldLoadNextPage) {
            if (shouldLoadNextPage)
                loadMore()
        }

        itemContent(index, item)
    }
}
