package app.home

import app.checkout.state.ContentStatus
import app.checkout.state.EmptyStatus
import app.checkout.state.InitialStatus
import app.home.widget.Widgets
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The home page shows its widgets when the server's page has some, and the empty state when a
 * page comes back with none.
 */
class WidgetsViewStateTest {

    @Test
    fun statusFollowsTheWidgetList() {
        val state = WidgetsViewState(InitialStatus, Widgets(nextPage = 2, widgetList = listOf("banner")))

        val empty = state.withWidgets(emptyList())
        val shown = state.withWidgets(listOf("banner", "carousel"))

        assertEquals(EmptyStatus, empty.status)
        assertEquals(emptyList<Any?>(), empty.getWidgets())
        assertEquals(ContentStatus, shown.status)
        assertEquals(listOf("banner", "carousel"), shown.getWidgets())
        assertEquals(emptyList<Any?>(), WidgetsViewState(InitialStatus).withWidgets(listOf("banner")).getWidgets())
    }
}
