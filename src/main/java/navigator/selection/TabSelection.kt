package navigator.selection

/**
 * The tabs in the order they were selected; the last one is the selected tab. Tab 0 counts as
 * selected while none has been.
 */
class TabSelection {

    val items: MutableList<Int> = ArrayList()

    val tabHistory: List<Int>
        get() = items

    val selectedTabIndex: Int
        get() = items.lastOrNull() ?: 0

    /** Moves [tabIndex] to the end of the history. */
    fun select(tabIndex: Int) {
        items.remove(tabIndex)
        items.add(tabIndex)
    }
}
