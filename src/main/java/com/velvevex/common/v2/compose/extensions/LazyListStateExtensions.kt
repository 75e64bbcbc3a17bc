/*
 * Animates a lazy list toward item index. An item visible at call time is scrolled until its
 * center meets the middle of the viewport. Otherwise the list animates to the item without
 * centering it.
 */
package com.velvevex.common.v2.compose.extensions

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LazyListState.animateScrollAndCentralizeItem(index: Int, scope: CoroutineScope) {
    val currentItem = this.layoutInfo.visibleItemsInfo.find {
        it.index == index
    }

    scope.launch {
        if (currentItem != null) {
            val center = this@animateScrollAndCentralizeItem.layoutInfo.viewportEndOffset / 2
            // E.g. center 500, item offset 700 and size 200: the child center is 800, so the list
            // scrolls by 300.
            val childCenter = currentItem.offset + currentItem.size / 2
            this@animateScrollAndCentralizeItem.animateScrollBy((childCenter - center).toFloat())
        } else {
            this@animateScrollAndCentralizeItem.animateScrollToItem(index)
        }
    }
}
