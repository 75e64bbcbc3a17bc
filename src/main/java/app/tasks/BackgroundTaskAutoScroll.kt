package app.tasks

import autoscroll.AutoScrollState

/**
 * The home carousel banner's part of BackgroundTask.kt (kind 2, the auto-scroll's tick), moved
 * here: the rest of that file is a decompiled merge of unrelated tasks (the location library's, the
 * channel's and others) that can't compile.
 */
class BackgroundTask(
    val target: Any,
    val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            2 -> {
                val autoScrollState = target as AutoScrollState
                autoScrollState.currentIndex = autoScrollState.pager.currentItem
                // The index wraps to the first item after the last one. With 5 items, item 4
                // becomes 5 and then 0.
                autoScrollState.currentIndex += 1
                val nextItem = autoScrollState.itemCount
                if (autoScrollState.currentIndex == nextItem) {
                    autoScrollState.currentIndex = 0
                }
                autoScrollState.pager.setCurrentItem(autoScrollState.currentIndex, true)
            }
            // The other kinds are in BackgroundTask.kt, left out.
            else -> {}
        }
    }
}
