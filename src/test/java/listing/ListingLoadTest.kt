package listing

import androidx.lifecycle.SavedStateHandle
import app.checkout.state.ContentStatus
import app.checkout.state.InitialStatus
import com.telvonia.v2.plp.ListingViewModel
import app.di.ServiceComponent
import injection.ViewModelBindings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.waitFor

/**
 * The product listing's view model as the app's view model bindings build it, on the arguments a
 * category's product list link gives (the category id, the rest empty), against the stand-in: it
 * loads the category's products, its subcategories' included, and the category as its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListingLoadTest {

    private val start = SignedInStart()

    @Before
    fun startGuest() = start.startAsGuest()

    @After
    fun stop() = start.stop()

    @Test
    fun aCategorysListingLoadsItsProducts() {
        val arguments = SavedStateHandle(mapOf("url" to "", "categoryId" to "shirts", "quickOrder" to false,
            "pickupStore" to "", "searchTerm" to "", "brandValue" to "", "searchSource" to "", "screenName" to ""))
        val viewModel = ViewModelBindings(start.component, ServiceComponent(start.component), arguments)
            .getHiltViewModelMap()[ListingViewModel::class.java]!!.get() as ListingViewModel

        val state = waitFor({ "the listing, at ${viewModel.uiStateFlow.value.status}" }) {
            viewModel.uiStateFlow.value.takeIf { it.status != InitialStatus }
        }

        assertEquals(ContentStatus, state.status)
        assertEquals("Shirts", state.title)
        assertEquals(listOf("Cotton Shirt", "Basic T-shirt"), state.productList.map { it.name })
        // One page holds them all, so there is no next page to load.
        assertEquals(null, state.nextPageNumber)
    }
}
