/*
 * Runs `MainActivity` for a guest and checks the home list against the test server's home page. It
 * checks the widget order, the single banner's title, the carousel's names and prices, and that a
 * guest's add leads to the login with nothing sent. Two tests save a market as the chosen store
 * before the activity exists and check the market's own page: its stories, its showcase tags
 * opening a product preview, and its brand banner opening a listing. Row views are read through
 * `findViewHolderForAdapterPosition`, which returns null until a row is laid out, so each lookup
 * scrolls first and waits.
 */
package com.telvonia.v2.home.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.widget.CarouselBanner
import app.home.widget.CircledSliderBanner
import app.home.widget.SliderBanner
import app.home.widget.ShowcaseProduct
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvonia.v2.productpreview.ProductPreviewDialog
import com.telvonia.v2.plp.ListingFragment
import app.home.widget.ExpressOrder
import app.home.widget.SingleBanner
import app.home.widget.SliderProduct
import com.telvonia.widgets.ui.adapter.WidgetItemAdapter
import com.velvevex.telvonia.MainActivity
import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.enums.StoreType
import com.velvevex.telvonia.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import testing.SignedInStart
import testing.waitFor

/**
 * A returning guest starts the app: the home tab is the home screen, whose list holds the widgets of
 * the stand-in server's home page for the chosen store, in the page's order, and shows the single
 * banner's title and the product carousel's products and prices, whose add asks a guest to log in. A market's home
 * page is the market's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class HomeTabTest {

    private val start = SignedInStart()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // A guest, so the carousel's add must ask for the login instead of adding.
        start.startAsGuest()
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        start.stop()
    }

    @Test
    fun theHomeTabShowsTheStoresHomePage() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        val list = waitFor({ "the home list's widgets" }) {
            // Scrolls to row 2 on every poll so the single banner's row has a holder once the wait
            // ends.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && it.apply { scrollToPosition(2) }.findViewHolderForAdapterPosition(2) != null }
        }

        assertEquals(R.id.homeFragment, activity.getTabController().selectedDestinationId)
        // The adapter's current list holds every widget, laid out or not.
        val widgets = (list.adapter as WidgetItemAdapter).getCurrentList()
        assertEquals(
            listOf(CarouselBanner.carouselBanner, SliderProduct.sliderProduct, SingleBanner.singleBanner, ExpressOrder.expressOrder),
            widgets.map { it.widgetType })
        assertEquals("Picked for you", widgets[1].widgetHeader!!.title)
        // The single banner's row shows its banner's title.
        val bannerRow = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Your name on a towel", bannerRow.findViewById<TextView>(R.id.titleView)!!.text.toString())
        // The product carousel's row lists the page's products by name.
        val carousel = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val names = waitFor({ "the carousel's products" }) {
            (0 until carousel.childCount).map { carousel.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Cotton Shirt", "Basic T-shirt"), names.take(2))
        // Each card shows its price, the shirt's struck old one too.
        assertTrue(testing.texts(carousel.getChildAt(0)).containsAll(listOf("399,90 TL", "499,90 TL")))
    }

    /** A guest's add on a carousel card sends nothing and gets the login. */
    @Test
    fun aGuestsCarouselAddAsksForTheLogin() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val carousel = waitFor({ "the home's product carousel" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter }
                ?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
        }
        carousel.scrollToPosition(3)
        waitFor({ "the towel's card" }) {
            carousel.findViewHolderForAdapterPosition(3)?.itemView?.takeIf { it.findViewById<TextView>(R.id.title)!!.text == "Bath Towel" }
        }.findViewById<View>(R.id.quantityAdd)!!.performClick()

        // The guest's tap leads the tab to the login destination.
        waitFor({ "the login screen" }) { activity.getTabController().selectedDestinationId.takeIf { it == R.id.loginFragment } }
        // No cart on the server holds an entry, so the tap sent nothing.
        assertTrue(start.server.shop.carts.values.all { it.entries.isEmpty() })
    }

    @Test
    fun aMarketShowsItsOwnHomePage() {
        // The store info is saved before the activity is built, so the home's first load asks for
        // the market's page. No store id is given, only the market.
        runBlocking {
            start.component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.MARKET.type, deliveryMarketId = "market-ist01-store", selectedMarketMode = 0)
            )
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        val list = waitFor({ "the market's home widgets" }) {
            // Waits for row 1, whose carousel the test reads next.
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter && it.findViewHolderForAdapterPosition(1) != null }
        }

        val widgets = (list.adapter as WidgetItemAdapter).getCurrentList()
        assertEquals(listOf(CircledSliderBanner.circledSliderBanner, SliderProduct.sliderProduct, SliderBanner.sliderBanner, ShowcaseProduct.showcaseProduct), widgets.map { it.widgetType })
        val carousel = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        val names = waitFor({ "the market's carousel" }) {
            (0 until carousel.childCount).map { carousel.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Apples 1 kg", "Milk 1 l"), names.take(2))
        // The first row, the stories: a circled banner a category, with its title.
        val stories = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Row 0's inner list holds one story per category, titled by `bannerTitle`.
        assertEquals(listOf("Fruit", "Dairy"), waitFor({ "the stories" }) {
            (0 until stories.childCount).map { stories.getChildAt(it).findViewById<TextView>(R.id.bannerTitle)!!.text.toString() }.takeIf { it.isNotEmpty() }
        })

        // The showcase's first tag, the milk's, opens the milk's preview over the home.
        list.scrollToPosition(3)
        waitFor({ "the showcase's tags" }) {
            // The wait ends once the showcase row shows both its tags.
            list.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<ConstraintLayout>(R.id.tagContainer)?.takeIf { it.childCount == 2 }
        }.getChildAt(0).performClick()
        val preview = waitFor({ "the product preview" }) {
            // The preview is a child fragment of the screen now shown, so it is looked for there
            // rather than as a navigation destination.
            activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment
                ?.childFragmentManager?.fragments?.filterIsInstance<ProductPreviewDialog>()?.singleOrNull()?.view
        }
        assertTrue("Milk 1 l" in testing.texts(preview))
    }

    /** The market's brand banner, "Farmgate", tapped opens the brand's listing, as the server titles it. */
    @Test
    fun theMarketsBrandBannerOpensTheBrandsListing() {
        runBlocking {
            start.component.storeInfoWrapperProvider.get().saveStoreInfo(
                StoreInfoEntity(selectedStoreType = StoreType.MARKET.type, deliveryMarketId = "market-ist01-store", selectedMarketMode = 0)
            )
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Row 2's inner list holds the brand banners; the test takes the first one laid out.
        val banner = waitFor({ "the market's brand banner" }) {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is WidgetItemAdapter }?.apply { scrollToPosition(2) }
                ?.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0)
        }
        assertEquals("Farmgate", banner.findViewById<TextView>(R.id.bannerTitle)!!.text.toString())
        // The tap goes to the banner's image.
        banner.findViewById<View>(R.id.bannerImage)!!.performClick()

        val listing = waitFor({ "the brand's listing" }) {
            (activity.getTabController().selectedFragment?.childFragmentManager?.primaryNavigationFragment as? ListingFragment)
                ?.takeIf { it.binding.recyclerView.childCount > 0 }
        }
        // The count line carries the server's brand title.
        assertEquals("4 products found for Farmgate", listing.binding.resultsCount.text.toString())
    }
}
