/*
 * Builds CategoryLayerOneViewModel through ViewModelBindings, as the app wires it, against a
 * ShopServer started for each test. The tests check the loaded category tree, the navigation event
 * a click emits, and the error status after a failing reload; the last test calls CategoriesMapper
 * directly. setUp must run before any view model is made. It publishes the server URL in the
 * shop.server.url property and saves a store, so the first load asks this server for that store's
 * categories. The view model's work finishes on the main looper, so every wait goes through
 * idleUntil, which pumps that looper.
 */
package categories

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.categories.layertwo.CategoryLayerOneViewModel
import app.categories.navigation.NavigateToLayerTwoCategory
import app.checkout.state.ContentStatus
import app.checkout.state.ErrorResult
import app.checkout.state.InitialStatus
import app.di.AppComponent
import app.di.ServiceComponent
import com.velvevex.repository.data.categories.source.remote.model.CategoriesResponse
import com.velvevex.repository.data.categories.source.remote.model.CategoryLayerOneResponse
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.telvonia.App
import injection.ViewModelBindings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopstub.Fail
import shopstub.ShopServer

/**
 * The categories tab's ViewModel as the app's view model bindings build it (the categories use
 * case over the app's categories service and client), against the stand-in server; and
 * [CategoriesMapper]'s split of the answer into the carousel and the grid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CategoriesLoadTest {

    private lateinit var server: ShopServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        System.setProperty("shop.server.url", server.baseUrl)
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // The store is saved before any view model exists. The load that starts without any call
        // from the test therefore already has this store.
        runBlocking {
            component.storeInfoWrapperProvider.get()
                .saveStoreInfo(StoreInfoEntity(selectedStoreType = StoreType.STORE.type, storeId = STORE))
        }
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property stops a later test from reaching this test's stopped server.
        System.clearProperty("shop.server.url")
    }

    /**
     * Looks the view model up in the bindings' map by class and calls its provider's get(). The !!
     * fails the test if the map has no entry.
     */
    private fun viewModel() = ViewModelBindings(component, ServiceComponent(component), SavedStateHandle())
        .getHiltViewModelMap()[CategoryLayerOneViewModel::class.java]!!.get() as CategoryLayerOneViewModel

    /** Runs the main looper (viewModelScope's thread) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // The cap is ten seconds. If done never holds, the loop just ends, and the assertion that
        // follows reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idle() runs whatever is queued on the main looper. The short sleep gives work on
            // other threads, such as the HTTP call, time to post its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCategoryScreenLoadsTheStoresCategoriesWithTheirSubcategories() {
        val viewModel = viewModel()

        // Waiting for any status other than InitialStatus, rather than for ContentStatus, lets an
        // error end the wait too. The next assertion then shows that error.
        idleUntil { viewModel.uiLayerTwoState.value.status != InitialStatus }

        assertEquals(ContentStatus, viewModel.uiLayerTwoState.value.status)
        // The store sells clothing and home goods only; food is sold in the markets.
        val shown = viewModel.categoryState.value.categories.layerOneDefaultCategories
        assertEquals(listOf("Clothing", "Home"), shown.map { it.name })
        // Empty because none of this store's categories is marked as an exact "top" section, which
        // the mapper test below shows the carousel needs.
        assertTrue(viewModel.categoryState.value.categories.layerOneTopCategories.isEmpty())
        val clothing = shown.first()
        assertEquals(listOf("Shirts", "Trousers"), clothing.categoryLayerTwoList!!.map { it.name })
        assertEquals(listOf("tshirts"), clothing.categoryLayerTwoList!!.first().LayerThree!!.map { it.id })
        // A category with subcategories has no link of its own; its subcategories link to their
        // product lists in the store's link form.
        assertEquals(null, clothing.deepLink)
        // The link carries STORE, the store id saved in setUp.
        assertEquals("app://$STORE/productList/category/shirts", clothing.categoryLayerTwoList!!.first().URL)
    }

    @Test
    fun tappingACategoryWithSubcategoriesOpensItsNextLayer() {
        val viewModel = viewModel()
        idleUntil { viewModel.uiLayerTwoState.value.status == ContentStatus }
        val clothing = viewModel.categoryState.value.categories.layerOneDefaultCategories.first()

        viewModel.onCategoryClicked(clothing)

        // first() suspends until an event arrives. The click emitted it before collection began,
        // so this passes only if the flow keeps the event for a late collector.
        val event = runBlocking { viewModel.navigationEvents.first() } as NavigateToLayerTwoCategory
        assertEquals("Clothing", event.arguments.title)
        assertEquals(listOf("Shirts", "Trousers"), event.arguments.categoryLayerTwoList.map { it.name })
    }

    @Test
    fun aServerErrorOnRetryShowsTheErrorAndKeepsTheCategoriesShown() {
        val viewModel = viewModel()
        idleUntil { viewModel.uiLayerTwoState.value.status == ContentStatus }
        // From here on, the categories POST throws Fail, so the next fetch gets an error answer
        // instead of categories.
        server.route("POST", "bottom/v4/category") { throw Fail(388, "Categories are being updated.", "Try later") }

        viewModel.fetchCategories()
        idleUntil { viewModel.uiLayerTwoState.value.status != ContentStatus }

        assertTrue(viewModel.uiLayerTwoState.value.status is ErrorResult)
        // The first load's categories stay in categoryState; the failed reload changes only the
        // status.
        assertEquals(listOf("Clothing", "Home"), viewModel.categoryState.value.categories.layerOneDefaultCategories.map { it.name })
    }

    @Test
    fun onlyTopSectionsGoToTheCarouselAndOrderIsKept() {
        val response = CategoriesResponse(listOf(
            CategoryLayerOneResponse(id = "a", name = "A", sectionType = "top"),
            CategoryLayerOneResponse(id = "b", name = "B", sectionType = null),
            CategoryLayerOneResponse(id = "c", name = "C", sectionType = "TOP"),
            CategoryLayerOneResponse(id = "d", name = "D", sectionType = "top"),
        ))

        // Traced: a and d have exactly "top" and go to the carousel. b (null) and c ("TOP") go to
        // the grid. Each list keeps its input order.
        val categories = CategoriesMapper().invoke(response)

        assertEquals(listOf("a", "d"), categories.layerOneTopCategories.map { it.id })
        // Only an exact "top" counts; anything else, null included, goes to the grid.
        assertEquals(listOf("b", "c"), categories.layerOneDefaultCategories.map { it.id })
        // A null response maps to empty lists instead of failing.
        assertTrue(CategoriesMapper().invoke(null).layerOneDefaultCategories.isEmpty())
    }

    private companion object {
        const val STORE = "magaza-magaza-store"
    }
}
