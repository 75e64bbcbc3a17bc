package app.home

import app.checkout.state.ContentStatus
import app.checkout.state.EmbroideryStatus
import app.checkout.state.EmptyStatus
import app.home.widget.Widgets

data class WidgetsViewState(
    val status: EmbroideryStatus,
    private val widgets: Widgets? = null,
) {
    /**
     * Returns an empty list when there are no widgets.
     */
    fun getWidgets(): List<Any?> = widgets?.widgetList ?: emptyList()

    /** The page to ask for after this one; null on the last page or without widgets. */
    fun getNextPage(): Int? = widgets?.nextPage

    fun withWidgets(list: List<Any>): WidgetsViewState {
        // If widgets is null it stays null, so a non-empty list yields ContentStatus with no
        // widgets.
        return copy(
            status = if (list.isEmpty()) EmptyStatus else ContentStatus,
            widgets = widgets?.copy(
                widgetList = list
            )
        )
    }
}
