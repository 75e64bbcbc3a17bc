package app.dialog.list

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The selection dialog's search: a query keeps the items whose label holds it, whatever the case,
 * and narrows what is shown; clearing the query shows the whole list again.
 */
class ListSearchViewModelTest {

    @Test
    fun searchNarrowsAndAnEmptyQueryRestores() {
        val cities = listOf<Pair<Any?, String>>(1 to "Ankara", 2 to "Antalya", 3 to "Izmir", 4 to "Aydin")
        val viewModel = ListSearchViewModel()
        viewModel.originalList = cities
        viewModel.itemsState.value = cities

        viewModel.filter("AN")
        assertEquals(listOf("Ankara", "Antalya"), viewModel.filteredItems.value.map { it.second })

        viewModel.filter("ant")
        assertEquals(listOf("Antalya"), viewModel.filteredItems.value.map { it.second })
        // A letter deleted searches the whole list again, so "Ankara" is back.
        viewModel.filter("an")
        assertEquals(listOf("Ankara", "Antalya"), viewModel.filteredItems.value.map { it.second })

        viewModel.filter("")
        assertEquals(cities, viewModel.filteredItems.value)
        assertEquals("", viewModel.query)
    }
}
